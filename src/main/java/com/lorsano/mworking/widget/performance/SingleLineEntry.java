/*
 * Chart point that carries, besides the Entry x, y and optional data, an integer index of the line
 * set it belongs to. It can pass through a Parcel, with that index written after the Entry fields.
 */
package com.lorsano.mworking.widget.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.mikephil.charting.data.Entry;

public class SingleLineEntry extends Entry implements Parcelable {
    private int whichLineSet;

    public SingleLineEntry() {
    }

    public SingleLineEntry(float x, float y, int whichLineSet) {
        super(x, y);
        this.whichLineSet = whichLineSet;
    }

    public SingleLineEntry(float x, float y, Object data, int whichLineSet) {
        super(x, y, data);
        this.whichLineSet = whichLineSet;
    }

    /**
     * Reads only the Entry part from the parcel; the set index comes from the argument, not from
     * the parcel.
     */
    public SingleLineEntry(Parcel in, int whichLineSet) {
        super(in);
        this.whichLineSet = whichLineSet;
    }

    public int getWhichLineSet() {
        return whichLineSet;
    }

    public void setWhichLineSet(int whichLineSet) {
        this.whichLineSet = whichLineSet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Entry fields go first and the index last, which matches the read
        // order in the protected constructor used by CREATOR.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.whichLineSet);
    }

    protected SingleLineEntry(Parcel in) {
        super(in);
        this.whichLineSet = in.readInt();
    }

    public static final Creator<SingleLineEntry> CREATOR = new Creator<SingleLineEntry>() {
        @Override
        public SingleLineEntry createFromParcel(Parcel source) {
            return new SingleLineEntry(source);
        }

        @Override
        public SingleLineEntry[] newArray(int size) {
            return new SingleLineEntry[size];
        }
    };
}
