package com.lorsano.mworking.model.performance.kaohe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key with a display name and a weight, used where the performance screens add up or list
 * weights: a person or department (dpt = username or department id, dptName = its name) with
 * the sum of its index weights, or an index with its score.
 */
public class HelpBean implements Parcelable {

    private String dpt;
    private String dptName;
    private int weight;

    public HelpBean() {
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public String getDptName() {
        return dptName;
    }

    public void setDptName(String dptName) {
        this.dptName = dptName;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dpt);
        dest.writeString(this.dptName);
        dest.writeInt(this.weight);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected HelpBean(Parcel in) {
        this.dpt = in.readString();
        this.dptName = in.readString();
        this.weight = in.readInt();
    }

    public static final Creator<HelpBean> CREATOR = new Creator<HelpBean>() {
        @Override
        public HelpBean createFromParcel(Parcel source) {
            return new HelpBean(source);
        }

        @Override
        public HelpBean[] newArray(int size) {
            return new HelpBean[size];
        }
    };
}
