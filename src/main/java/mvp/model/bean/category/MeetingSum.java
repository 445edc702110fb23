/*
 * Holds a meeting summary as four strings, parsed from JSON or built directly. It supports both
 * Android Parcelable and Java Serializable, so it can travel in an Intent or Bundle either way.
 * The Parcel path writes and reads the four strings in one fixed order, shared by writeToParcel
 * and the Parcel constructor.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MeetingSum implements Parcelable, Serializable {
    @SerializedName("sum")
    String sum;
    @SerializedName("done")
    String done;
    @SerializedName("undo")
    String undo;
    @SerializedName("todo")
    String todo;

    /**
     * Sets all four texts at once.
     */
    public MeetingSum(String sum, String done, String undo, String todo) {
        this.sum = sum;
        this.done = done;
        this.undo = undo;
        this.todo = todo;
    }

    public String getTodo() {
        return todo;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getUndo() {
        return undo;
    }

    public void setUndo(String undo) {
        this.undo = undo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sum);
        dest.writeString(this.done);
        dest.writeString(this.undo);
        dest.writeString(this.todo);
    }

    /**
     * Leaves every field null until set.
     */
    public MeetingSum() {
    }

    /**
     * Reads strings in the exact order writeToParcel wrote them; swapping two reads would swap the
     * restored values.
     */
    protected MeetingSum(Parcel in) {
        this.sum = in.readString();
        this.done = in.readString();
        this.undo = in.readString();
        this.todo = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MeetingSum> CREATOR = new Parcelable.Creator<MeetingSum>() {
        @Override
        public MeetingSum createFromParcel(Parcel source) {
            return new MeetingSum(source);
        }

        @Override
        public MeetingSum[] newArray(int size) {
            return new MeetingSum[size];
        }
    };
}
