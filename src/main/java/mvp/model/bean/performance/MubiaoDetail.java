/*
 * Carries one goal record with its time span, department, status, people and sync fields, and lets
 * Android pass it between components as a Parcelable. The setters store values as given, while
 * getBegin and getEnd scale the stored numbers by 1000 on read. writeToParcel and the Parcel
 * constructor move every field in one fixed sequence, and CREATOR hands the Parcel to that
 * constructor. The two PersonMubiao lists are rebuilt through PersonMubiao's own CREATOR.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MubiaoDetail implements Parcelable {

    private String uid;
    private String part;
    private String title;
    /**
     * begin and end hold the raw numbers given to the setters or read from a Parcel; only the
     * getters apply the factor of 1000.
     */
    private long begin;
    private long end;
    private int category;
    /**
     * desc starts as an empty string for objects built with the no-arg constructor, but
     * setDesc(null) or a Parcel holding null replaces it with null.
     */
    private String desc = "";
    private String value;
    private int dpt;
    private String dptname;
    private int status;
    private List<PersonMubiao> person; // 个人目标, array
    private List<PersonMubiao> team; // 团队目标, array
    private int sync;
    private String creator;
    private String executor;
    private String pgid;

    public MubiaoDetail() {
    }

    public String getPgid() {
        return pgid;
    }

    public void setPgid(String pgid) {
        this.pgid = pgid;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public String getDptname() {
        return dptname;
    }

    public void setDptname(String dptname) {
        this.dptname = dptname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getBegin() {
        // Returns the stored value times 1000, e.g. setBegin(1700000000) reads back as
        // 1700000000000; passing this result back into setBegin would multiply it again on the
        // next read.
        return begin * 1000;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        // Same scaling as getBegin: a stored 60 reads back as 60000.
        return end * 1000;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDpt() {
        return dpt;
    }

    public void setDpt(int dpt) {
        this.dpt = dpt;
    }

    public List<PersonMubiao> getPerson() {
        return person;
    }

    public void setPerson(List<PersonMubiao> person) {
        this.person = person;
    }

    public List<PersonMubiao> getTeam() {
        return team;
    }

    public void setTeam(List<PersonMubiao> team) {
        this.team = team;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes raw fields, not getter results, so begin and end go out unscaled; the order here
        // must stay identical to the reads in MubiaoDetail(Parcel), because a Parcel carries no
        // field names and one swapped pair would shift every later value.
        dest.writeString(this.uid);
        dest.writeString(this.part);
        dest.writeString(this.title);
        dest.writeLong(this.begin);
        dest.writeLong(this.end);
        dest.writeInt(this.category);
        dest.writeString(this.desc);
        dest.writeString(this.value);
        dest.writeInt(this.dpt);
        dest.writeString(this.dptname);
        dest.writeInt(this.status);
        // writeTypedList records a null list as length -1, which createTypedArrayList turns back
        // into null, so a missing person or team list is still missing after the trip.
        dest.writeTypedList(this.person);
        dest.writeTypedList(this.team);
        dest.writeInt(this.sync);
        dest.writeString(this.creator);
        dest.writeString(this.executor);
        dest.writeString(this.pgid);
    }

    /**
     * Rebuilds the object by reading in exactly the order writeToParcel wrote; a new field has to
     * be added at the same position in both methods.
     */
    protected MubiaoDetail(Parcel in) {
        this.uid = in.readString();
        this.part = in.readString();
        this.title = in.readString();
        this.begin = in.readLong();
        this.end = in.readLong();
        this.category = in.readInt();
        this.desc = in.readString();
        this.value = in.readString();
        this.dpt = in.readInt();
        this.dptname = in.readString();
        this.status = in.readInt();
        this.person = in.createTypedArrayList(PersonMubiao.CREATOR);
        this.team = in.createTypedArrayList(PersonMubiao.CREATOR);
        this.sync = in.readInt();
        this.creator = in.readString();
        this.executor = in.readString();
        this.pgid = in.readString();
    }

    public static final Parcelable.Creator<MubiaoDetail> CREATOR = new Parcelable.Creator<MubiaoDetail>() {
        @Override
        public MubiaoDetail createFromParcel(Parcel source) {
            return new MubiaoDetail(source);
        }

        @Override
        public MubiaoDetail[] newArray(int size) {
            return new MubiaoDetail[size];
        }
    };
}
