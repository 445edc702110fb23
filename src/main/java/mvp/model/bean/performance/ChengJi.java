/*
 * Carries one performance record: ppid, title, category, self, period and part; begin, end and
 * argue_ts times; creator and target as PingGuCreator; the indexs entries; three KaoHeDataChecker
 * lists; and the argue entries plus a separate final one. The time getters return the stored value
 * multiplied by 1000, while the setters and the Parcel code work on the raw stored value, so
 * scaling happens only on read. writeToParcel and the Parcel constructor walk the fields in one
 * shared order, which differs from the declaration order.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChengJi implements Parcelable {

    private String ppid;
    private String title;
    private int category;
    /**
     * begin, end and argue_ts hold the unscaled value passed to their setters; only getBegin,
     * getEnd and getArgue_ts multiply it.
     */
    private long begin;
    private long end;
    private int self;
    private String period;
    private int part;
    private PingGuCreator creator;
    private PingGuCreator target;
    private long argue_ts;
    private String argue_desc;
    /**
     * argue_final holds a single Chengji2Argue_list entry apart from argue_list, and it is
     * parcelled with writeParcelable instead of as part of a typed list.
     */
    private Chengji2Argue_list argue_final;

    private List<Chengji2Indexs> indexs;

    private List<KaoHeDataChecker> plan_checker;
    private List<KaoHeDataChecker> result_checker;

    private List<Chengji2Argue_list> argue_list;

    private List<KaoHeDataChecker> argue_checker;

    public Chengji2Argue_list getArgue_final() {
        return argue_final;
    }

    public void setArgue_final(Chengji2Argue_list argue_final) {
        this.argue_final = argue_final;
    }

    public List<KaoHeDataChecker> getArgue_checker() {
        return argue_checker;
    }

    public void setArgue_checker(List<KaoHeDataChecker> argue_checker) {
        this.argue_checker = argue_checker;
    }

    public PingGuCreator getTarget() {
        return target;
    }

    public void setTarget(PingGuCreator target) {
        this.target = target;
    }


    public String getArgue_desc() {
        return argue_desc;
    }

    public void setArgue_desc(String argue_desc) {
        this.argue_desc = argue_desc;
    }

    public List<Chengji2Argue_list> getArgue_list() {
        return argue_list;
    }

    public void setArgue_list(List<Chengji2Argue_list> argue_list) {
        this.argue_list = argue_list;
    }

    public ChengJi() {
    }

    /**
     * Returns argue_ts * 1000, so a stored 1600000000 comes back as 1600000000000. Passing that
     * result back into setArgue_ts would make the next read scale it a second time.
     */
    public long getArgue_ts() {
        return argue_ts * 1000;
    }

    public void setArgue_ts(long argue_ts) {
        this.argue_ts = argue_ts;
    }

    /**
     * Applies the same scaling by 1000 to begin, and getEnd does the same to end; an unset value
     * of 0 still reads as 0.
     */
    public long getBegin() {
        return begin * 1000;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public PingGuCreator getCreator() {
        return creator;
    }

    public void setCreator(PingGuCreator creator) {
        this.creator = creator;
    }

    public long getEnd() {
        return end * 1000;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public List<Chengji2Indexs> getIndexs() {
        return indexs;
    }

    public void setIndexs(List<Chengji2Indexs> indexs) {
        this.indexs = indexs;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public List<KaoHeDataChecker> getPlan_checker() {
        return plan_checker;
    }

    public void setPlan_checker(List<KaoHeDataChecker> plan_checker) {
        this.plan_checker = plan_checker;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public List<KaoHeDataChecker> getResult_checker() {
        return result_checker;
    }

    public void setResult_checker(List<KaoHeDataChecker> result_checker) {
        this.result_checker = result_checker;
    }

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here runs title, ppid, self, end, category, begin, and on through
        // argue_checker. The Parcel constructor must mirror it exactly: adding or moving a field
        // on one side only shifts every later read onto the wrong data.
        dest.writeString(this.title);
        dest.writeString(this.ppid);
        dest.writeInt(this.self);
        dest.writeLong(this.end);
        dest.writeInt(this.category);
        dest.writeLong(this.begin);
        dest.writeString(this.period);
        dest.writeInt(this.part);
        // creator and target go through writeParcelable, which records their class so the reader
        // can rebuild them with PingGuCreator's class loader.
        dest.writeParcelable(this.creator, flags);
        dest.writeParcelable(this.target, flags);
        // Typed lists are written without class names, so the reader must pass the matching
        // CREATOR. A null list is written as a marker and read back as null.
        dest.writeTypedList(this.plan_checker);
        dest.writeTypedList(this.result_checker);
        dest.writeTypedList(this.indexs);
        dest.writeLong(this.argue_ts);
        dest.writeString(this.argue_desc);
        dest.writeTypedList(this.argue_list);
        dest.writeParcelable(this.argue_final, flags);
        dest.writeTypedList(this.argue_checker);
    }

    /**
     * The longs are read back unscaled, so after a trip through a Parcel the getters return the
     * same scaled values as before.
     */
    protected ChengJi(Parcel in) {
        this.title = in.readString();
        this.ppid = in.readString();
        this.self = in.readInt();
        this.end = in.readLong();
        this.category = in.readInt();
        this.begin = in.readLong();
        this.period = in.readString();
        this.part = in.readInt();
        this.creator = in.readParcelable(PingGuCreator.class.getClassLoader());
        this.target = in.readParcelable(PingGuCreator.class.getClassLoader());
        this.plan_checker = in.createTypedArrayList(KaoHeDataChecker.CREATOR);
        this.result_checker = in.createTypedArrayList(KaoHeDataChecker.CREATOR);
        this.indexs = in.createTypedArrayList(Chengji2Indexs.CREATOR);
        this.argue_ts = in.readLong();
        this.argue_desc = in.readString();
        this.argue_list = in.createTypedArrayList(Chengji2Argue_list.CREATOR);
        // argue_final is read with Chengji2Argue_list's class loader, to match the writeParcelable
        // call that wrote it.
        this.argue_final = in.readParcelable(Chengji2Argue_list.class.getClassLoader());
        this.argue_checker = in.createTypedArrayList(KaoHeDataChecker.CREATOR);
    }

    public static final Creator<ChengJi> CREATOR = new Creator<ChengJi>() {
        @Override
        public ChengJi createFromParcel(Parcel source) {
            return new ChengJi(source);
        }

        @Override
        public ChengJi[] newArray(int size) {
            return new ChengJi[size];
        }
    };
}
