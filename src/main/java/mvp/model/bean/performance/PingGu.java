/*
 * Carries one PingGu record and makes it Parcelable: its creator and target PingGuCreator objects,
 * period, indexs, comments, redo reasons and time span. getBegin and getEnd scale the stored
 * numbers by 1000, while the setters and the Parcel keep them raw. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The nested PingGuCreator objects go
 * through writeParcelable, the two typed lists through their CREATORs, and redo_reason through the
 * generic writeList/readList pair.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PingGu implements Parcelable{
    private PingGuCreator creator;
    private String period;
    private int part;
    private List<PingGuIndexs> indexs;
    private int self;
    private long end;
    private List<KaoHeDataCmt> cmt;
    private String title;
    private int category;
    private long begin;
    private PingGuCreator target;
    private String ppid;
    private int status;
    /**
     * type starts at 0 unless it is set or read from a Parcel.
     */
    private int type = 0;
    private String self_desc;
    /**
     * redo_reason has package access, so code in mvp.model.bean.performance can replace it without
     * going through the setter.
     */
    List<PingGuReason> redo_reason;

    public List<PingGuReason> getRedo_reason() {
        return redo_reason;
    }

    public void setRedo_reason(List<PingGuReason> redo_reason) {
        this.redo_reason = redo_reason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSelf_desc() {
        return self_desc;
    }

    public void setSelf_desc(String self_desc) {
        this.self_desc = self_desc;
    }

    public PingGuCreator getCreator() {
        return creator;
    }

    public void setCreator(PingGuCreator creator) {
        this.creator = creator;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public List<PingGuIndexs> getIndexs() {
        return indexs;
    }

    public void setIndexs(List<PingGuIndexs> indexs) {
        this.indexs = indexs;
    }

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public long getEnd() {
        // Returns the stored end times 1000, e.g. 1700000000 becomes 1700000000000; writeToParcel
        // sends the raw value.
        return end * 1000;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public List<KaoHeDataCmt> getCmt() {
        return cmt;
    }

    public void setCmt(List<KaoHeDataCmt> cmt) {
        this.cmt = cmt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getBegin() {
        return begin * 1000;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public PingGuCreator getTarget() {
        return target;
    }

    public void setTarget(PingGuCreator target) {
        this.target = target;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public PingGu() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the object's class name ahead of its data, so creator and target
        // may be null and are rebuilt by readParcelable using PingGuCreator's class loader.
        dest.writeParcelable(this.creator, flags);
        dest.writeString(this.period);
        dest.writeInt(this.part);
        dest.writeTypedList(this.indexs);
        dest.writeInt(this.self);
        dest.writeLong(this.end);
        dest.writeTypedList(this.cmt);
        dest.writeString(this.title);
        dest.writeInt(this.category);
        dest.writeLong(this.begin);
        dest.writeParcelable(this.target, flags);
        dest.writeString(this.ppid);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.self_desc);
        // Unlike the typed lists above, writeList sends each PingGuReason through writeValue; its
        // position must match the final readList in the constructor.
        dest.writeList(this.redo_reason);
    }

    protected PingGu(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; moving any line in either method shifts
        // every later field.
        this.creator = in.readParcelable(PingGuCreator.class.getClassLoader());
        this.period = in.readString();
        this.part = in.readInt();
        this.indexs = in.createTypedArrayList(PingGuIndexs.CREATOR);
        this.self = in.readInt();
        this.end = in.readLong();
        this.cmt = in.createTypedArrayList(KaoHeDataCmt.CREATOR);
        this.title = in.readString();
        this.category = in.readInt();
        this.begin = in.readLong();
        this.target = in.readParcelable(PingGuCreator.class.getClassLoader());
        this.ppid = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.self_desc = in.readString();
        // readList only fills the list it is given, so a fresh ArrayList is made first; as a
        // result redo_reason comes back as an empty list rather than null when the sender's list
        // was null.
        this.redo_reason = new ArrayList<PingGuReason>();
        in.readList(this.redo_reason, PingGuReason.class.getClassLoader());
    }

    public static final Parcelable.Creator<PingGu> CREATOR = new Parcelable.Creator<PingGu>() {
        @Override
        public PingGu createFromParcel(Parcel source) {
            return new PingGu(source);
        }

        @Override
        public PingGu[] newArray(int size) {
            return new PingGu[size];
        }
    };
}
