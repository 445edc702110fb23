/*
 * Carries one record that Gson fills from the JSON keys named in SerializedName and that Android
 * can pass between components as a Parcelable. writeToParcel flattens the ten fields in a fixed
 * order, and the protected Parcel constructor reads them back in that same order. CREATOR calls
 * that constructor to rebuild an instance. Apart from parceling, the class only stores values.
 */
package mvp.model.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TJiFen implements Parcelable {

    @SerializedName("img")
    String img;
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

    /**
     * This field is a long, so it goes through writeLong and readLong rather than the int calls.
     */
    @SerializedName("create_ts")
    long create_ts;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TJiFen() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is four strings, then five ints, then one long. Null strings are allowed because
     * writeString encodes null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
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

    /**
     * Reads must follow writeToParcel's order exactly. Reading out of turn shifts values: swapping
     * the format and credit reads would give each field the other's number.
     */
    protected TJiFen(Parcel in) {
        this.img = in.readString();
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
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<TJiFen> CREATOR = new Parcelable.Creator<TJiFen>() {
        @Override
        public TJiFen createFromParcel(Parcel source) {
            return new TJiFen(source);
        }

        @Override
        public TJiFen[] newArray(int size) {
            return new TJiFen[size];
        }
    };
}
