package mvp.model.bean.attend;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One approver of an Audit2 request: name, decision status (0 pending, 1 passed, 2 rejected),
 * decision time and reason. Parcelable because Audit2 writes its superior list into its parcel.
 */
public class Audit2Superior implements Parcelable {

    private String name;
    private int status;
    private long ts;
    private String desc;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * ts is stored in seconds and returned in milliseconds.
     */
    public long getTs() {
        return ts * 1000;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.status);
        dest.writeLong(this.ts);
        dest.writeString(this.desc);
    }

    public Audit2Superior() {
    }

    protected Audit2Superior(Parcel in) {
        this.name = in.readString();
        this.status = in.readInt();
        this.ts = in.readLong();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<Audit2Superior> CREATOR = new Parcelable.Creator<Audit2Superior>() {
        @Override
        public Audit2Superior createFromParcel(Parcel source) {
            return new Audit2Superior(source);
        }

        @Override
        public Audit2Superior[] newArray(int size) {
            return new Audit2Superior[size];
        }
    };
}
