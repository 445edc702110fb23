/*
 * Holds the same fields as TJiFen, except that img is a list of strings. Gson maps it through
 * SerializedName, and it is passed as a Parcelable. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same sequence, and TJiFenWrapper relies on CREATOR to
 * rebuild each element of its list.
 */
package mvp.model.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TJiFen2 implements Parcelable {

    /**
     * Expects a JSON array for img. getImg and setImg share the list reference instead of copying
     * it.
     */
    @SerializedName("img")
    List<String> img;
    @SerializedName("name")
    String name;

    @SerializedName("desc")
    String desc;
    @SerializedName("gid")
    String gid;
    @SerializedName("format")
    int format;
    @SerializedName("credit")
    int credit;

    /**
     * Stays 0 when the JSON has no avail_cnt key.
     */
    @SerializedName("avail_cnt")
    int avail_cnt= 0;
    @SerializedName("tag")
    int tag;
    @SerializedName("status")
    int status;

    @SerializedName("create_ts")
    long create_ts;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TJiFen2() {
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getAvail_cnt() {
        return avail_cnt;
    }

    public void setAvail_cnt(int avail_cnt) {
        this.avail_cnt = avail_cnt;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public long getCreate_ts() {
        return create_ts;
    }

    public void setCreate_ts(long create_ts) {
        this.create_ts = create_ts;
    }

    /**
     * Returns 0 because nothing parceled here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list first, then three strings, five ints and one long. A null img is written
        // as a marker, so it comes back null.
        dest.writeStringList(this.img);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.gid);
        dest.writeInt(this.format);
        dest.writeInt(this.credit);
        dest.writeInt(this.avail_cnt);
        dest.writeInt(this.tag);
        dest.writeInt(this.status);
        dest.writeLong(this.create_ts);
    }

    protected TJiFen2(Parcel in) {
        // createStringArrayList builds a new ArrayList, so the restored object does not share the
        // writer's list. The reads after it follow writeToParcel's order field by field.
        this.img = in.createStringArrayList();
        this.name = in.readString();
        this.desc = in.readString();
        this.gid = in.readString();
        this.format = in.readInt();
        this.credit = in.readInt();
        this.avail_cnt = in.readInt();
        this.tag = in.readInt();
        this.status = in.readInt();
        this.create_ts = in.readLong();
    }

    /**
     * Parcel.createTypedArrayList uses this CREATOR to rebuild each TJiFen2, so its constructor
     * call must stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<TJiFen2> CREATOR = new Parcelable.Creator<TJiFen2>() {
        @Override
        public TJiFen2 createFromParcel(Parcel source) {
            return new TJiFen2(source);
        }

        @Override
        public TJiFen2[] newArray(int size) {
            return new TJiFen2[size];
        }
    };
}
