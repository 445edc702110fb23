/*
 * Makes a report portable as a Parcelable. It writes content, the two day strings and ts in that
 * order, and the parcel constructor reads them back in the same order.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A work report of a period: its text, the first and last day it covers (yyyy-MM-dd) and when it
 * was written.
 */
public class Report implements Parcelable {

    @SerializedName("content")
    String content;
    /**
     * The days stay as yyyy-MM-dd text; nothing in this class parses them.
     */
    @SerializedName("time_begin")
    String time_begin;
    @SerializedName("time_end")
    String time_end;
    /**
     * Kept in seconds as the server sent it, and getTs scales it on each call, so a ts of 1500
     * reads as 1500000 milliseconds.
     */
    @SerializedName("ts")
    long ts;

    public String getContent() {
        return content;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public String getTime_end() {
        return time_end;
    }

    /**
     * ts is stored in seconds and returned in milliseconds.
     */
    public long getTs() {
        return ts * 1000;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.time_begin);
        dest.writeString(this.time_end);
        // The raw seconds are written rather than getTs, so the copy scales once in its own getTs.
        // Writing the scaled value would multiply by 1000 twice after the copy is read back.
        dest.writeLong(this.ts);
    }

    public Report() {
    }

    protected Report(Parcel in) {
        this.content = in.readString();
        this.time_begin = in.readString();
        this.time_end = in.readString();
        this.ts = in.readLong();
    }

    public static final Parcelable.Creator<Report> CREATOR = new Parcelable.Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel source) {
            return new Report(source);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };
}
