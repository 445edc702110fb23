/*
 * Describes one result grade, a name tied to a score range from min to max, and can travel as a
 * Parcelable. writeToParcel and the Parcel constructor move name, min and max in the same order.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One grade of a final result: name is given to a total score from min to max.
 */
public class ZhiBiaoResult implements Parcelable {

    private String name;
    /**
     * Nothing here checks that min is not above max. Matching a total to a grade is left to
     * callers.
     */
    private int min;
    private int max;

    public ZhiBiaoResult() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The bounds are written as plain ints, so a grade whose bounds were never set comes back
        // with 0 for both.
        dest.writeInt(this.min);
        dest.writeInt(this.max);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ZhiBiaoResult(Parcel in) {
        this.name = in.readString();
        this.min = in.readInt();
        this.max = in.readInt();
    }

    public static final Creator<ZhiBiaoResult> CREATOR = new Creator<ZhiBiaoResult>() {
        @Override
        public ZhiBiaoResult createFromParcel(Parcel source) {
            return new ZhiBiaoResult(source);
        }

        @Override
        public ZhiBiaoResult[] newArray(int size) {
            return new ZhiBiaoResult[size];
        }
    };
}
