/*
 * Holds one comment on a micro class: a level, text, publish time and the commenting user. It is
 * Parcelable and Serializable; the Parcel form writes four values in a fixed order that the Parcel
 * constructor mirrors. The user is nested as its own Parcelable.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 微课评论内容
 */

public class MicroClassCommentBean implements Parcelable, Serializable {

    private int level;
    private String content;
    private long publish_ts;
    /**
     * Nested user, written into the Parcel with writeParcelable and read back with its class
     * loader.
     */
    private MicroClassUserBean user;

    /**
     * Leaves content and user null and numbers at 0.
     */
    public MicroClassCommentBean() {
    }

    public MicroClassCommentBean(int level, String content, long publish_ts, MicroClassUserBean user) {
        this.level = level;
        this.content = content;
        this.publish_ts = publish_ts;
        this.user = user;
    }



    /**
     * Reads level, content, publish_ts, then user, the same order writeToParcel uses; each read
     * consumes the next value, so the orders must match.
     */
    protected MicroClassCommentBean(Parcel in) {
        level = in.readInt();
        content = in.readString();
        publish_ts = in.readLong();
        // Passing MicroClassUserBean's class loader lets the Parcel find that class when
        // recreating the nested object.
        user = in.readParcelable(MicroClassUserBean.class.getClassLoader());
    }

    public static final Creator<MicroClassCommentBean> CREATOR = new Creator<MicroClassCommentBean>() {
        @Override
        public MicroClassCommentBean createFromParcel(Parcel in) {
            return new MicroClassCommentBean(in);
        }

        @Override
        public MicroClassCommentBean[] newArray(int size) {
            return new MicroClassCommentBean[size];
        }
    };

    /**
     * The flags are passed on so the nested user is written under the same conditions as this
     * object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(content);
        dest.writeLong(publish_ts);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPublish_ts() {
        return publish_ts;
    }

    public void setPublish_ts(long publish_ts) {
        this.publish_ts = publish_ts;
    }

    public MicroClassUserBean getUser() {
        return user;
    }

    public void setUser(MicroClassUserBean user) {
        this.user = user;
    }

    /**
     * Includes the user through its own toString; a null user prints as "null".
     */
    @Override
    public String toString() {
        return "MicroClassCommentBean{" +
                "level=" + level +
                ", content='" + content + '\'' +
                ", publish_ts=" + publish_ts +
                ", user=" + user +
                '}';
    }
}
