/*
 * Holds one approval-history entry with an avatar URL, employee id, name, a timestamp in seconds
 * and an info text, parceled in the order imgurl, employee_id, name, ts, info. Unlike its sibling
 * classes it has no Parcel constructor: CREATOR.createFromParcel builds an empty instance and
 * assigns the private fields directly, which works because the anonymous class is nested inside
 * KaoHeDataCmt.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

public class KaoHeDataCmt implements Parcelable{

    private String imgurl;
    private String employee_id;
    private String name;
    private long ts;
    private String info;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns milliseconds: a stored ts of 90 gives 90000, while setTs and the Parcel carry the
     * raw seconds.
     */
    public long getTs() {
        return ts*1000;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgurl);
        dest.writeString(this.employee_id);
        dest.writeString(this.name);
        dest.writeLong(this.ts);
        dest.writeString(this.info);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public static final Parcelable.Creator<KaoHeDataCmt> CREATOR = new Parcelable.Creator<KaoHeDataCmt>() {
        @Override
        public KaoHeDataCmt createFromParcel(Parcel source) {
            // Reads fields in the writeToParcel order; a field added to one must be added at the
            // same position in the other.
            KaoHeDataCmt kaoHeDataCmt = new KaoHeDataCmt();
            kaoHeDataCmt.imgurl = source.readString();
            kaoHeDataCmt.employee_id = source.readString();
            kaoHeDataCmt.name = source.readString();
            kaoHeDataCmt.ts = source.readLong();
            kaoHeDataCmt.info = source.readString();
            return kaoHeDataCmt;
        }

        @Override
        public KaoHeDataCmt[] newArray(int size) {
            return new KaoHeDataCmt[size];
        }
    };
}
