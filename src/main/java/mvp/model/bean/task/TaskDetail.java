/*
 * Holds a task's scalar details and moves them between Android components as a Parcelable. Setters
 * store values unscaled, while the getters for ts, begin and end multiply by 1000. writeToParcel
 * and the CREATOR must handle the same nine fields in the same order, because a Parcel is a plain
 * sequential stream with no field names.
 */
package mvp.model.bean.task;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskDetail implements Parcelable{
    private int circle;
    private long ts;
    private int level;
    private String nid;
    private int progress;
    private long end;
    private String title;
    private String day;
    private long begin;

    public int getCircle() {
        return circle;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    /**
     * Returns ts times 1000, so a stored 1500 gives 1500000; passing that result back to setTs
     * would scale it a second time.
     */
    public long getTs() {
        return ts*1000;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getEnd() {
        return end*1000;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getBegin() {
        return begin*1000;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is level, circle, nid, progress, end, title, day, begin, ts, and it must match
     * createFromParcel exactly; adding or moving one write shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
        dest.writeInt(this.circle);
        dest.writeString(this.nid);
        dest.writeInt(this.progress);
        dest.writeLong(this.end);
        dest.writeString(this.title);
        dest.writeString(this.day);
        dest.writeLong(this.begin);
        dest.writeLong(this.ts);
    }

    public static final Parcelable.Creator<TaskDetail> CREATOR = new Parcelable.Creator<TaskDetail>() {
        @Override
        public TaskDetail createFromParcel(Parcel source) {
            // Raw stored values are assigned directly, so the times keep their unscaled form and
            // the getters still scale them only once.
            TaskDetail detail = new TaskDetail();
            detail.level = source.readInt();
            detail.circle = source.readInt();
            detail.nid = source.readString();
            detail.progress = source.readInt();
            detail.end = source.readLong();
            detail.title = source.readString();
            detail.day = source.readString();
            detail.begin = source.readLong();
            detail.ts = source.readLong();
            return detail;
        }

        @Override
        public TaskDetail[] newArray(int size) {
            return new TaskDetail[size];
        }
    };
}
