/*
 * Describes one person record holding an id, an avatar URL, a name, an integer check result and a
 * reason. KaoHeData uses it for its three checker lists and KaoHeDataSchema uses it for its person
 * list, so this Parcel layout is nested inside both. writeToParcel and the Parcel constructor both
 * use the order eid, imgurl, name, check, reason.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上级领导 应该改名叫KaoHeLeader 之前做成统一了
 */
public class KaoHeDataChecker implements Parcelable {

    /**
     * 上级领导 id
     * eid: "7000000"
     */
    private String eid;
    /**
     * 上级领导 头像
     * img: "xx",
     */
    private String imgurl;
    /**
     * 上级领导 name
     * name: "xx",
     */
    private String name;
    /**
     * 上级领导 指标审批(checker) 修改后无效
     * 判断审批结果 0 未查看 1同意 2不同意
     */
    private int check;
    /**
     * 上级领导 指标审批的 评分理由(checker)
     */
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * getImg and setImg read and write the imgurl field, so property names seen through the
     * accessors differ from the field name.
     */
    public String getImg() {
        return imgurl;
    }

    public void setImg(String img) {
        this.imgurl = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A convenience constructor for the three identity fields; check stays 0 and reason stays
     * null.
     */
    public KaoHeDataChecker(String eid, String img, String name) {
        this.eid = eid;
        this.imgurl = img;
        this.name = name;
    }

    public KaoHeDataChecker() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eid);
        dest.writeString(this.imgurl);
        dest.writeString(this.name);
        dest.writeInt(this.check);
        dest.writeString(this.reason);
    }

    /**
     * Must read in the same order writeToParcel writes; check is the only int, sitting between the
     * name and reason strings.
     */
    protected KaoHeDataChecker(Parcel in) {
        this.eid = in.readString();
        this.imgurl = in.readString();
        this.name = in.readString();
        this.check = in.readInt();
        this.reason = in.readString();
    }

    public static final Creator<KaoHeDataChecker> CREATOR = new Creator<KaoHeDataChecker>() {
        @Override
        public KaoHeDataChecker createFromParcel(Parcel source) {
            return new KaoHeDataChecker(source);
        }

        @Override
        public KaoHeDataChecker[] newArray(int size) {
            return new KaoHeDataChecker[size];
        }
    };
}
