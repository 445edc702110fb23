/*
 * Holds a person's employee id, name, image, department name and role for a performance record,
 * with plain getters and setters. It can also be flattened to an Android Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order, because a Parcel stores values without
 * keys.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person on a performance record (its creator or the one assessed).
 */
public class PingGuCreator implements Parcelable {

    /**
     * Read and written through getEid and setEid, so the accessor names do not match the field
     * name.
     */
    private String employee_id;
    private String name;
    private String img;
    private String dptname;
    private String role;

    /**
     * Builds an empty instance that is then filled through the setters.
     */
    public PingGuCreator() {
    }

    public String getEid() {
        return employee_id;
    }

    public void setEid(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDptname() {
        return dptname;
    }

    public void setDptname(String dptname) {
        this.dptname = dptname;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes in as a string, nulls included. To add a field, add it at the same
        // position here and in the Parcel constructor.
        dest.writeString(this.employee_id);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.dptname);
        dest.writeString(this.role);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PingGuCreator(Parcel in) {
        this.employee_id = in.readString();
        this.name = in.readString();
        this.img = in.readString();
        this.dptname = in.readString();
        this.role = in.readString();
    }

    /**
     * Used by Android to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<PingGuCreator> CREATOR = new Creator<PingGuCreator>() {
        @Override
        public PingGuCreator createFromParcel(Parcel source) {
            return new PingGuCreator(source);
        }

        @Override
        public PingGuCreator[] newArray(int size) {
            return new PingGuCreator[size];
        }
    };
}
