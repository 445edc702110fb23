/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): one chart point, an x and y
 * value with an optional payload, which the app's own entries extend and parcel.
 */
package com.github.mikephil.charting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Entry implements Parcelable {
    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: x, y, then the payload.
     */
    protected Entry(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.data = in.readValue(Entry.class.getClassLoader());
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeValue(data);
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
