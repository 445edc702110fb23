/*
 * Carries a note's fields both as the JSON payload that AddNoteU and SetNoteU send and as a
 * Parcelable that can move between Android components. Every value is stored as received or set,
 * with times and numeric codes kept as strings. The typed getters convert on each read: begin and
 * end become milliseconds, and the other codes become ints. writeToParcel and the Parcel
 * constructor follow one fixed field order, so they must always change together. The nested
 * Response holds a single nid read from JSON.
 */
package mvp.usecase.domain.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoteBody implements Parcelable {

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stores the array reference itself, so later changes to the passed array show up in this body
     * and in what gets sent.
     */
    public void setCaller(String[] caller) {
        this.caller = caller;
    }

    public void setCallee(String[] callee) {
        this.callee = callee;
    }

    public void setViewer(String[] viewer) {
        this.viewer = viewer;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("title")
    String title;

    @SerializedName("desc")
    String desc;

    @SerializedName("caller")
    String[] caller;

    @SerializedName("callee")
    String[] callee;

    @SerializedName("viewer")
    String[] viewer;

    /**
     * Kept as the raw string; getBegin treats it as a count of seconds.
     */
    @SerializedName("begin")
    String begin;

    @SerializedName("end")
    String end;

    @SerializedName("circle")
    String circle;

    @SerializedName("remind")
    String remind;

    @SerializedName("level")
    String level;

    @SerializedName("status")
    String status;

    @SerializedName("uid")
    String uid;


    @SerializedName("nid")
    String nid;

    public String[] getCallee() {
        return callee;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String[] getCaller() {
        return caller;
    }

    public String[] getViewer() {
        return viewer;
    }

    /**
     * Parses begin and scales by 1000, so "1500000000" becomes 1500000000000 ms. A null or
     * non-numeric begin throws NumberFormatException; getEnd behaves the same for end.
     */
    public long getBegin() {
        return Long.parseLong(begin) * 1000;
    }

    public long getEnd() {
        return Long.parseLong(end) * 1000;
    }

    /**
     * Each int getter parses on every call and throws NumberFormatException when the stored string
     * is null or not an integer, such as "1.5".
     */
    public int getCircle() {
        return Integer.parseInt(circle);
    }

    public int getRemind() {
        return Integer.parseInt(remind);
    }

    public int getLevel() {
        return Integer.parseInt(level);
    }

    public int getStatus() {
        return Integer.parseInt(status);
    }

    public String getNid() {
        return nid;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values in a fixed order that the Parcel constructor reads back in the same
     * order. A new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeStringArray(this.caller);
        dest.writeStringArray(this.callee);
        dest.writeStringArray(this.viewer);
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeString(this.circle);
        dest.writeString(this.remind);
        dest.writeString(this.level);
        dest.writeString(this.status);
        dest.writeString(this.uid);
        dest.writeString(this.nid);
    }

    /**
     * Empty body to be filled through the setters; every field starts as null.
     */
    public NoteBody() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. createStringArray gives back
     * null for an array that was written as null.
     */
    protected NoteBody(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.caller = in.createStringArray();
        this.callee = in.createStringArray();
        this.viewer = in.createStringArray();
        this.begin = in.readString();
        this.end = in.readString();
        this.circle = in.readString();
        this.remind = in.readString();
        this.level = in.readString();
        this.status = in.readString();
        this.uid = in.readString();
        this.nid = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild NoteBody instances, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<NoteBody> CREATOR = new Creator<NoteBody>() {
        @Override
        public NoteBody createFromParcel(Parcel source) {
            return new NoteBody(source);
        }

        @Override
        public NoteBody[] newArray(int size) {
            return new NoteBody[size];
        }
    };

    /**
     * Only the nid key is mapped; Gson ignores any other keys present in the same JSON.
     */
    public static class Response{

        @SerializedName("nid")
        String nid;

        public String getNid() {
            return nid;
        }
    }
}
