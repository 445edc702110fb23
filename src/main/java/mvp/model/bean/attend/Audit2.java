/*
 * Holds one Audit2 record (ids, category, status, text fields, a timestamp, a PerfEntity and a
 * list of Audit2Superior entries) and carries it across Android Parcels. writeToParcel and the
 * protected Parcel constructor handle the fields in exactly the same order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package mvp.model.bean.attend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Audit2 implements Parcelable {


    private String pid;
    private int category;
    private int status;
    private String name;
    private String eid;
    private long ts;
    private String desc;
    private String para;
    private PerfEntity perf;
    private String comment;
    private List<Audit2Superior> superior;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public PerfEntity getPerf() {
        return perf;
    }

    public void setPerf(PerfEntity perf) {
        this.perf = perf;
    }


    public String getComment() {
        return comment;
    }

    public List<Audit2Superior> getSuperior() {
        return superior;
    }

    public void setSuperior(List<Audit2Superior> superior) {
        this.superior = superior;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Multiplies the stored value by 1000, so a stored 1500000000 comes back as 1500000000000.
     * setTs stores its argument unscaled, so passing a getTs result back into setTs inflates it
     * another thousandfold.
     */
    public long getTs() {

        return ts * 1000;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel's layout. Reordering, adding or removing a line
        // without the same change in Audit2(Parcel) makes every later read return the wrong field.
        dest.writeList(this.superior);
        dest.writeString(this.pid);
        dest.writeInt(this.category);
        dest.writeInt(this.status);
        dest.writeString(this.name);
        dest.writeString(this.eid);
        dest.writeLong(this.ts);
        dest.writeString(this.desc);
        dest.writeString(this.para);
        dest.writeParcelable(this.perf, flags);
        dest.writeString(this.comment);
    }

    public Audit2() {
    }

    protected Audit2(Parcel in) {
        // readList fills a list that already exists, so a fresh ArrayList is created first. The
        // class loader passed lets the Audit2Superior elements be rebuilt.
        this.superior = new ArrayList<Audit2Superior>();
        in.readList(this.superior, Audit2Superior.class.getClassLoader());
        this.pid = in.readString();
        this.category = in.readInt();
        this.status = in.readInt();
        this.name = in.readString();
        this.eid = in.readString();
        this.ts = in.readLong();
        this.desc = in.readString();
        this.para = in.readString();
        // PerfEntity's own class loader is needed to rebuild the nested Parcelable that
        // writeParcelable stored.
        this.perf = in.readParcelable(PerfEntity.class.getClassLoader());
        this.comment = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels an Audit2, including
     * Audit2 arrays through newArray.
     */
    public static final Parcelable.Creator<Audit2> CREATOR = new Parcelable.Creator<Audit2>() {
        @Override
        public Audit2 createFromParcel(Parcel source) {
            return new Audit2(source);
        }

        @Override
        public Audit2[] newArray(int size) {
            return new Audit2[size];
        }
    };
}
