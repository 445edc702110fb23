/*
 * Models a full task for two purposes: an ORMLite row in the taskdetails table and a Parcelable
 * passed between Android components. ORMLite makes columns only from fields marked @DatabaseField,
 * so it does not store the user, attachment and comment lists, level or status, and it generates
 * oid on insert. Parceling follows its own fixed order in writeToParcel and the Parcel
 * constructor, and the nested CmtBean parcels each comment the same way. The time getters multiply
 * stored values by 1000.
 */
package mvp.model.bean.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "taskdetails")
public class TaskDetail2 implements Parcelable {
    /**
     * The five lists start empty, so a new object returns empty lists until a setter runs. Setters
     * store the given reference itself, so a list can become null after a setter call.
     */
    private List<TaskUser> caller = new ArrayList<>();
    private List<TaskUser> callee = new ArrayList<>();
    private List<TaskUser> viewer = new ArrayList<>();
    private List<TaskDoc> apd = new ArrayList<>();
    private List<CmtBean> cmt = new ArrayList<>();
    @DatabaseField
    private int progress;
    @DatabaseField
    private String title;
    @DatabaseField
    private String desc;
    @DatabaseField
    private long begin;
    @DatabaseField
    private long end;
    @DatabaseField
    private int circle;
    @DatabaseField
    private int remind;
    private  int level;
    private int status;

    /**
     * ORMLite uses this no-argument constructor to build the objects it reads back from the table.
     */
    public TaskDetail2() {
    }

    /**
     * Sets only the text fields, times, remind and nid; the lists stay empty and every other
     * number stays 0.
     */
    public TaskDetail2(String title, String desc, long begin, long end, int remind, String nid) {
        this.title = title;
        this.desc = desc;
        this.begin = begin;
        this.end = end;
        this.remind = remind;
        this.nid = nid;
    }

    /**
     * Apart from the constructor, these are the only accessors for the nid column.
     */
    public String getDBNid() {
        return nid;
    }

    public void setDBNid(String nid) {
        this.nid = nid;
    }

    public int getStatus() {
            return status;
        }

    public void setStatus(int status) {
        this.status = status;
    }

    @DatabaseField
    private String nid;


    public List<TaskUser> getCaller() {
        return caller;
    }

    public void setCaller(List<TaskUser> caller) {
        this.caller = caller;
    }

    public List<TaskUser> getCallee() {
        return callee;
    }

    public void setCallee(List<TaskUser> callee) {
        this.callee = callee;
    }

    public List<TaskUser> getViewer() {
        return viewer;
    }

    public void setViewer(List<TaskUser> viewer) {
        this.viewer = viewer;
    }

    public List<TaskDoc> getApd() {
        return apd;
    }

    public void setApd(List<TaskDoc> apd) {
        this.apd = apd;
    }

    public List<CmtBean> getCmt() {
        return cmt;
    }

    public void setCmt(List<CmtBean> cmt) {
        this.cmt = cmt;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Scales by 1000, so a stored 1500 gives 1500000; setBegin stores its argument as given, so
     * feeding this getter's result back multiplies it again.
     */
    public long getBegin() {
        return begin * 1000;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end * 1000;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getCircle() {
        return circle;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * ORMLite fills this primary key when the row is inserted; it stays 0 before that.
     */
    @DatabaseField(generatedId = true)
    int oid;

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the fields written here travel through a parcel, and nid and oid are not among them, so
     * a rebuilt copy holds null and 0 for those two. The write order must match the Parcel
     * constructor read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.caller);
        dest.writeTypedList(this.callee);
        dest.writeTypedList(this.viewer);
        dest.writeTypedList(this.apd);
        // Comments go through writeList, which tags each item with its class, unlike the typed
        // lists above; the matching read therefore needs a class loader.
        dest.writeList(this.cmt);
        dest.writeInt(this.progress);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeLong(this.begin);
        dest.writeLong(this.end);
        dest.writeInt(this.circle);
        dest.writeInt(this.remind);
        dest.writeInt(this.level);
        dest.writeInt(this.status);
    }

    /**
     * Rebuilds the lists with the matching CREATORs, then reads the scalars in write order; times
     * come back unscaled, so the getters still scale them once.
     */
    protected TaskDetail2(Parcel in) {
        this.caller = in.createTypedArrayList(TaskUser.CREATOR);
        this.callee = in.createTypedArrayList(TaskUser.CREATOR);
        this.viewer = in.createTypedArrayList(TaskUser.CREATOR);
        this.apd = in.createTypedArrayList(TaskDoc.CREATOR);
        // readList appends into an existing list, so cmt is created first; the CmtBean class
        // loader lets it resolve the class recorded with each item.
        this.cmt = new ArrayList<CmtBean>();
        in.readList(this.cmt, CmtBean.class.getClassLoader());
        this.progress = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.begin = in.readLong();
        this.end = in.readLong();
        this.circle = in.readInt();
        this.remind = in.readInt();
        this.level = in.readInt();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<TaskDetail2> CREATOR = new Parcelable.Creator<TaskDetail2>() {
        @Override
        public TaskDetail2 createFromParcel(Parcel source) {
            return new TaskDetail2(source);
        }

        @Override
        public TaskDetail2[] newArray(int size) {
            return new TaskDetail2[size];
        }
    };

    /**
     * One task comment, parceled as ts, info, employee_id, name, img in a fixed order shared by
     * writeToParcel and the Parcel constructor.
     */
    public static class CmtBean implements Parcelable {

        private long ts;
        private String info;
        private String employee_id;
        private String name;
        private String img;

        /**
         * Returns ts times 1000, in the same way as the outer task's time getters.
         */
        public long getTs() {
            return ts * 1000;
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
         * The imgurl accessors read and write the img field.
         */
        public String getImgurl() {
            return img;
        }

        public void setImgurl(String imgurl) {
            this.img = imgurl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.ts);
            dest.writeString(this.info);
            dest.writeString(this.employee_id);
            dest.writeString(this.name);
            dest.writeString(this.img);
        }

        public CmtBean() {
        }

        protected CmtBean(Parcel in) {
            this.ts = in.readLong();
            this.info = in.readString();
            this.employee_id = in.readString();
            this.name = in.readString();
            this.img = in.readString();
        }

        public static final Parcelable.Creator<CmtBean> CREATOR = new Parcelable.Creator<CmtBean>() {
            @Override
            public CmtBean createFromParcel(Parcel source) {
                return new CmtBean(source);
            }

            @Override
            public CmtBean[] newArray(int size) {
                return new CmtBean[size];
            }
        };
    }
}
