package mvp.model.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An impression tag given to a user, or one of the people who gave it (the entries of user).
 * num is how many gave the tag, agree is 1 when the viewer agrees with it, seen is 1 once the owner
 * has seen it, and anonymous is 1 when the giver stays hidden.
 */
public class TagBean implements Parcelable {

    private String id;
    private String name;
    private int num;
    private int agree;
    private int seen;
    private int anonymous;
    private String img;
    private String dpt;
    private List<TagBean> user;

    public TagBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getAgree() {
        return agree;
    }

    public int getSeen() {
        return seen;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getImg() {
        return img;
    }

    public String getDpt() {
        return dpt;
    }

    /**
     * The people who gave this tag; an ArrayList whether it came from JSON or from a Parcel.
     */
    public List<TagBean> getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as TagBean(Parcel); a null user list comes back as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeInt(this.agree);
        dest.writeInt(this.seen);
        dest.writeInt(this.anonymous);
        dest.writeString(this.img);
        dest.writeString(this.dpt);
        dest.writeTypedList(this.user);
    }

    protected TagBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.num = in.readInt();
        this.agree = in.readInt();
        this.seen = in.readInt();
        this.anonymous = in.readInt();
        this.img = in.readString();
        this.dpt = in.readString();
        this.user = in.createTypedArrayList(TagBean.CREATOR);
    }

    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
