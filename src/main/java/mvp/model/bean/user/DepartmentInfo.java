/*
 * Holds a department's numeric value, name and head count. It is built either empty or from all
 * three values at once, and flattened to a Parcel as int, string, int. The Parcel constructor
 * reads the fields back in that order. count has a getter but no setter, so it cannot change once
 * an instance is built.
 */
package mvp.model.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department: its value (id), its name and the number of people in it. Handed between the
 * department picker and its callers as a Parcelable extra.
 */
public class DepartmentInfo implements Parcelable {

    private int dptval;
    private String name;
    private int count;

    public DepartmentInfo() {
    }

    /**
     * Sets all three fields at once. Outside the Parcel path, this is the only way to give count a
     * value.
     */
    public DepartmentInfo(int dptval, String name, int count) {
        this.dptval = dptval;
        this.name = name;
        this.count = count;
    }

    public int getDptval() {
        return dptval;
    }

    public void setDptval(int dptval) {
        this.dptval = dptval;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dptval goes first as an int. Reading in any other order would mix up the int and string
        // slots.
        dest.writeInt(this.dptval);
        dest.writeString(this.name);
        dest.writeInt(this.count);
    }

    protected DepartmentInfo(Parcel in) {
        this.dptval = in.readInt();
        this.name = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<DepartmentInfo> CREATOR = new Parcelable.Creator<DepartmentInfo>() {
        @Override
        public DepartmentInfo createFromParcel(Parcel source) {
            return new DepartmentInfo(source);
        }

        @Override
        public DepartmentInfo[] newArray(int size) {
            return new DepartmentInfo[size];
        }
    };
}
