/*
 * Holds one performance plan as plain fields reached through getters and setters, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same nine fields in the same order, with strings and ints interleaved; a field added,
 * dropped or moved in one and not the other shifts every later read. The platform rebuilds
 * instances and arrays through CREATOR, and the empty constructor lets code build one and fill it
 * by setters.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One performance plan in the plan lists (also a template to copy). part 1 department, 2 person;
 * category 1 month, 2 quarter, 3 year. status 0 not submitted, 1 in review, 2 in effect, 3
 * rejected; lastop the last change in review (101 new, 102 edit, 103 delete). score is the grade of
 * a finished plan.
 */
public class EvaluationEntity implements Parcelable {

    private String ppid;
    private String title;
    private int part;
    private int category;
    private String period;
    private int score;
    /**
     * status and lastop are ints, so an instance built with the empty constructor starts with both
     * at 0. That is the not submitted status, but 0 is none of the listed lastop codes.
     */
    private int status;
    private int lastop;
    /**
     * Employee id of the creator.
     */
    private String creator;

    public EvaluationEntity() {
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLastop() {
        return lastop;
    }

    public void setLastop(int lastop) {
        this.lastop = lastop;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel string writes accept null, so a ppid, title, period or creator that was never set
        // comes back as null on the other side.
        dest.writeString(this.ppid);
        dest.writeString(this.title);
        dest.writeInt(this.part);
        dest.writeInt(this.category);
        dest.writeString(this.period);
        dest.writeInt(this.score);
        dest.writeInt(this.status);
        dest.writeInt(this.lastop);
        dest.writeString(this.creator);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EvaluationEntity(Parcel in) {
        this.ppid = in.readString();
        this.title = in.readString();
        this.part = in.readInt();
        this.category = in.readInt();
        this.period = in.readString();
        this.score = in.readInt();
        this.status = in.readInt();
        this.lastop = in.readInt();
        this.creator = in.readString();
    }

    /**
     * Parcelable needs this public static field named CREATOR; the platform uses it to rebuild the
     * object from the values written above.
     */
    public static final Creator<EvaluationEntity> CREATOR = new Creator<EvaluationEntity>() {
        @Override
        public EvaluationEntity createFromParcel(Parcel source) {
            return new EvaluationEntity(source);
        }

        @Override
        public EvaluationEntity[] newArray(int size) {
            return new EvaluationEntity[size];
        }
    };
}
