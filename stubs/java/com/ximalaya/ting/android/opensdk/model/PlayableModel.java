/*
 * Stand-in for the Ximalaya open SDK: anything the player can play (a track, radio or schedule),
 * known by its data id.
 */
package com.ximalaya.ting.android.opensdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayableModel implements Parcelable {
    private long dataId;

    public PlayableModel() {
    }

    protected PlayableModel(Parcel in) {
        dataId = in.readLong();
    }

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dataId);
    }

    public static final Creator<PlayableModel> CREATOR = new Creator<PlayableModel>() {
        @Override
        public PlayableModel createFromParcel(Parcel source) {
            return new PlayableModel(source);
        }

        @Override
        public PlayableModel[] newArray(int size) {
            return new PlayableModel[size];
        }
    };
}
