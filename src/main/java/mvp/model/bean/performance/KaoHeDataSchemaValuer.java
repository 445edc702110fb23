/*
 * Keeps one assessor of an index scheme and carries it across Android components as a Parcelable,
 * writing and reading its four fields in one shared order.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An assessor of a plan's index scheme with the weight of the assessor's score in percent, and the
 * score once given.
 */
public class KaoHeDataSchemaValuer implements Parcelable {

    private String employee_id;
    private String name;
    private int weight;
    /**
     * score is a String while weight is an int, so an assessor who has not scored yet can be kept
     * as null, and Parcel string handling brings that null back unchanged.
     */
    private String score;

    public KaoHeDataSchemaValuer() {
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

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, string, int, string. The Parcel constructor reads this exact
        // sequence, so a change here must be mirrored there or weight and score are read from the
        // wrong slots.
        dest.writeString(this.employee_id);
        dest.writeString(this.name);
        dest.writeInt(this.weight);
        dest.writeString(this.score);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected KaoHeDataSchemaValuer(Parcel in) {
        this.employee_id = in.readString();
        this.name = in.readString();
        this.weight = in.readInt();
        this.score = in.readString();
    }

    public static final Creator<KaoHeDataSchemaValuer> CREATOR = new Creator<KaoHeDataSchemaValuer>() {
        @Override
        public KaoHeDataSchemaValuer createFromParcel(Parcel source) {
            return new KaoHeDataSchemaValuer(source);
        }

        @Override
        public KaoHeDataSchemaValuer[] newArray(int size) {
            return new KaoHeDataSchemaValuer[size];
        }
    };
}
