/*
 * Holds one step of an appeal as plain fields and implements Parcelable, so a step or a list of
 * steps can be passed between screens. ts is stored in seconds and scaled to milliseconds on read,
 * while setTs and the parcel both carry the raw seconds. writeToParcel and the Parcel constructor
 * must keep the same field order and types.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of an appeal against a performance result: who (eid, name) wrote what and when. status 0
 * pending, 1 passed, 2 rejected.
 */
public class Chengji2Argue_list implements Parcelable {

    private String eid;
    private String name;
    private String desc;
    /**
     * Seconds; getTs returns milliseconds.
     */
    private long ts;
    private int status;

    public Chengji2Argue_list() {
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

    /**
     * Multiplies on every read and leaves the stored value unchanged; for example, ts 1200 gives
     * 1200000. The product is a long, so it does not overflow for ordinary second values.
     */
    public long getTs() {
        return ts * 1000;
    }

    /**
     * Takes seconds, not the milliseconds that getTs returns; passing getTs() back in would
     * multiply by 1000 a second time.
     */
    public void setTs(long ts) {
        this.ts = ts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
        // Writes the stored seconds rather than getTs(), so the rebuilt copy scales them the same
        // way when read.
        dest.writeLong(this.ts);
        dest.writeInt(this.status);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Chengji2Argue_list(Parcel in) {
        this.eid = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.ts = in.readLong();
        // status is read last as an int; a field added to writeToParcel must be read at the same
        // place here, or every later value shifts.
        this.status = in.readInt();
    }

    /**
     * Used by Android, and by createTypedArrayList in other beans, to rebuild instances from a
     * parcel.
     */
    public static final Creator<Chengji2Argue_list> CREATOR = new Creator<Chengji2Argue_list>() {
        @Override
        public Chengji2Argue_list createFromParcel(Parcel source) {
            return new Chengji2Argue_list(source);
        }

        @Override
        public Chengji2Argue_list[] newArray(int size) {
            return new Chengji2Argue_list[size];
        }
    };
}
