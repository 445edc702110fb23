/*
 * Extends a chart data point so that it also carries the index of the line set it belongs to, and
 * lets it be passed through an Android Parcel. Parceling writes the parent's fields first, then
 * the set index, and the creator reads them back in the same order.
 */
package com.lorsano.mworking.widget.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.mikephil.charting.data.Entry;

public class LineEntry extends Entry implements Parcelable {
    private int yValue;
    private int whichLineSet; // 当前是哪一条线上的点

    public LineEntry() {
        super();
    }

    public LineEntry(float x, float y, Object data, int whichLineSet) {
        super(x, y, data);
        this.whichLineSet = whichLineSet;
    }

    public int getWhichLineSet() {
        return whichLineSet;
    }

    public void setWhichLineSet(int whichLineSet) {
        this.whichLineSet = whichLineSet;
    }


    public int getyValue() {
        return yValue;
    }

    public void setyValue(int yValue) {
        this.yValue = yValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the parent's fields, so it must be read last.
        dest.writeInt(this.whichLineSet);
    }

    /**
     * Reads only the parent's fields from the parcel and takes the set index from the caller.
     */
    public LineEntry(Parcel in, int whichLineSet) {
        super(in);
        this.whichLineSet = whichLineSet;
    }

    public static final Parcelable.Creator<LineEntry> CREATOR = new Parcelable.Creator<LineEntry>() {
        @Override
        public LineEntry createFromParcel(Parcel source) {
            return new LineEntry(source);
        }

        @Override
        public LineEntry[] newArray(int size) {
            return new LineEntry[size];
        }
    };

    protected LineEntry(Parcel in) {
        super(in);
        // Read after super(in), matching the order used in writeToParcel.
        this.whichLineSet = in.readInt();
    }
}
