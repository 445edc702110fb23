/*
 * Holds an address-book department's id and name and lets it travel in a Parcel. writeToParcel
 * writes the id, then the name. The Parcel constructor reads them back in that same order, and
 * CREATOR uses it to rebuild the department.
 */
package mvp.model.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A department of the company address book, looked up by id from a contact.
 */
public class Department implements Parcelable {

    @SerializedName("id")
    long id;
    @SerializedName("name")
    String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, a long then a string, or the fields are
        // read back wrong.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    public Department() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected Department(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel source) {
            return new Department(source);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };
}
