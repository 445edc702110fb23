/*
 * Holds an address-book job role's id and name and lets it travel in a Parcel. The id is an int,
 * so it is written with writeInt and read with readInt. Name follows id both ways.
 */
package mvp.model.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A job role of the company address book, looked up by id from a contact.
 */
public class Role implements Parcelable {

    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;

    public int getId() {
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
        // The order and types must match the Parcel constructor, or the fields are read back
        // wrong.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public Role() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected Role(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Role> CREATOR = new Parcelable.Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel source) {
            return new Role(source);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };
}
