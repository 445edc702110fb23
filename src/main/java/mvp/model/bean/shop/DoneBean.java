/*
 * Carries one record of string and numeric fields and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the eleven fields in the same order
 * and with the same types, because a Parcel is read back by position. CREATOR is the hook the
 * framework calls to rebuild instances and arrays.
 */
package mvp.model.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class DoneBean implements Parcelable {

    private int stat;
    private String hid, title, imgurl, desc;
    private int credit, cnt, type, manual;
    private long ts;
    private String eid;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * Returns the stored ts scaled by 1000, so a stored 1600000000 comes back as 1600000000000.
     * The parcel keeps the unscaled value, so a round trip gives the same result from this getter.
     */
    public long getTs() {
        return ts * 1000;
    }



    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStat() {
        return stat;
    }

    public String getHid() {
        return hid;
    }

    public int getManual() {
        return manual;
    }

    public String getTitle() {
        return title;
    }

    public int getCredit() {
        return credit;
    }

    public int getCnt() {
        return cnt;
    }

    public int getType() {
        return type;
    }

    public String getImgurl() {
        return imgurl;
    }

    public DoneBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout. A new field needs a matching read at the
     * same position in the Parcel constructor, or every later field is read shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hid);
        dest.writeString(this.title);
        dest.writeInt(this.credit);
        dest.writeInt(this.cnt);
        dest.writeInt(this.type);
        dest.writeString(this.imgurl);
        dest.writeString(this.desc);
        dest.writeInt(this.manual);
        dest.writeInt(this.stat);
        dest.writeLong(this.ts);
        dest.writeString(this.eid);
    }

    protected DoneBean(Parcel in) {
        this.hid = in.readString();
        this.title = in.readString();
        this.credit = in.readInt();
        this.cnt = in.readInt();
        this.type = in.readInt();
        this.imgurl = in.readString();
        this.desc = in.readString();
        this.manual = in.readInt();
        this.stat = in.readInt();
        this.ts = in.readLong();
        this.eid = in.readString();
    }

    public static final Parcelable.Creator<DoneBean> CREATOR = new Parcelable.Creator<DoneBean>() {
        @Override
        public DoneBean createFromParcel(Parcel source) {
            return new DoneBean(source);
        }

        @Override
        public DoneBean[] newArray(int size) {
            return new DoneBean[size];
        }
    };
}
