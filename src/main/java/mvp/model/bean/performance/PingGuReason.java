/*
 * Records who sent a performance record back, by employee id and name, along with the reason text
 * and the time. ts is stored in seconds and scaled to milliseconds only by getTs. The Parcelable
 * members write and read the four raw fields in one fixed order.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a performance record was sent back for re-assessment: who did it, the reason and when.
 */
public class PingGuReason implements Parcelable {

    private String eid;
    private String name;
    private String desc;
    /**
     * Seconds; getTs returns milliseconds.
     */
    private long ts;

    public PingGuReason() {
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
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

    public long getTs() {
        // Example: a stored 1500000000 gives 1500000000000, a value that java.util.Date accepts.
        return ts * 1000;
    }

    public void setTs(long ts) {
        // Takes seconds, the unit that getTs expects to scale.
        this.ts = ts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eid);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        // Writes the raw seconds, so readLong restores the same value without scaling it twice.
        dest.writeLong(this.ts);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PingGuReason(Parcel in) {
        this.eid = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.ts = in.readLong();
    }

    public static final Creator<PingGuReason> CREATOR = new Creator<PingGuReason>() {
        @Override
        public PingGuReason createFromParcel(Parcel source) {
            return new PingGuReason(source);
        }

        @Override
        public PingGuReason[] newArray(int size) {
            return new PingGuReason[size];
        }
    };
}
