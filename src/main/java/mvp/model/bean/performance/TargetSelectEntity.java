/*
 * Wraps either a Classification or a Mubiao goal together with a weight, an int row type and an
 * expanded flag, and makes the whole entry Parcelable. The four constants split the types by sign:
 * positive for the list group and item kinds, negative for the sync ones. The constructors let a
 * caller set the type with no payload, with a goal, or with a classification. Both nested objects
 * travel through writeParcelable and readParcelable.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import mvp.model.bean.category.Classification;
import mvp.model.bean.performance.MubiaoWR.Mubiao;

public class TargetSelectEntity implements Parcelable {

    /**
     * The no-arg constructor leaves type at 0, which matches none of these constants.
     */
    public static final int TYPE_LIST_GROUP = 1;
    public static final int TYPE_LIST_ITEM = 2;
    public static final int TYPE_SYNC_GROUP = -1;
    public static final int TYPE_SYNC_ITEM = -2;

    private Classification classification;
    private Mubiao goal;
    private int weight;
    private int type;
    private boolean expanded;

    public TargetSelectEntity() {
    }

    public TargetSelectEntity(int type) {
        this.type = type;
    }

    /**
     * The two payload constructors take their arguments in different orders: type comes first here
     * but second in the Classification one.
     */
    public TargetSelectEntity(int type, Mubiao goal) {
        this.type = type;
        this.goal = goal;
    }

    public TargetSelectEntity(Classification classification, int type) {
        this.classification = classification;
        this.type = type;
    }

    public Classification getClassification() {
        return classification;
    }

    public void setClassification(Classification classification) {
        this.classification = classification;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public Mubiao getGoal() {
        return goal;
    }

    public void setGoal(Mubiao goal) {
        this.goal = goal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores a class name first, so a null classification or goal comes back
        // as null; the write order must match TargetSelectEntity(Parcel).
        dest.writeParcelable(this.classification, flags);
        dest.writeParcelable(this.goal, flags);
        dest.writeInt(this.weight);
        dest.writeInt(this.type);
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
    }

    protected TargetSelectEntity(Parcel in) {
        this.classification = in.readParcelable(Classification.class.getClassLoader());
        this.goal = in.readParcelable(Mubiao.class.getClassLoader());
        this.weight = in.readInt();
        this.type = in.readInt();
        this.expanded = in.readByte() != 0;
    }

    public static final Creator<TargetSelectEntity> CREATOR = new Creator<TargetSelectEntity>() {
        @Override
        public TargetSelectEntity createFromParcel(Parcel source) {
            return new TargetSelectEntity(source);
        }

        @Override
        public TargetSelectEntity[] newArray(int size) {
            return new TargetSelectEntity[size];
        }
    };

}
