/*
 * Holds a report parsed from JSON, with a title, a comment and two lists of DoItem entries. It is
 * Parcelable, writing the two strings and then the two lists in one order that the Parcel
 * constructor reads back.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportItWrapper implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("comment")
    private String comment;
    @SerializedName("done")
    private List<DoItem> done;
    @SerializedName("todo")
    private List<DoItem> todo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<DoItem> getDone() {
        return done;
    }

    public void setDone(List<DoItem> done) {
        this.done = done;
    }

    public List<DoItem> getTodo() {
        return todo;
    }

    public void setTodo(List<DoItem> todo) {
        this.todo = todo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.comment);
        dest.writeTypedList(this.done);
        dest.writeTypedList(this.todo);
    }

    /**
     * Leaves all fields null.
     */
    public ReportItWrapper() {
    }

    /**
     * Mirrors writeToParcel's order; both lists are rebuilt through DoItem.CREATOR.
     */
    protected ReportItWrapper(Parcel in) {
        this.title = in.readString();
        this.comment = in.readString();
        this.done = in.createTypedArrayList(DoItem.CREATOR);
        this.todo = in.createTypedArrayList(DoItem.CREATOR);
    }

    public static final Parcelable.Creator<ReportItWrapper> CREATOR = new Parcelable.Creator<ReportItWrapper>() {
        @Override
        public ReportItWrapper createFromParcel(Parcel source) {
            return new ReportItWrapper(source);
        }

        @Override
        public ReportItWrapper[] newArray(int size) {
            return new ReportItWrapper[size];
        }
    };
}
