/*
 * Holds a tree of classification nodes that can be passed between screens as a Parcelable.
 * writeToParcel writes a node's own fields and then its children through writeTypedList, which
 * calls each child's writeToParcel. The parcel constructor rebuilds the children through CREATOR,
 * so the whole tree is copied depth first, and the selection flag travels with every node.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A classification node (used for training directories, Q&amp;A, deal types, user fields...):
 * name, numeric tag, sort priority, description and child nodes. checked is local selection
 * state.
 */
public class Classification implements Parcelable {

    @SerializedName("name")
    String name;
    @SerializedName("tag")
    int tag;
    @SerializedName("priority")
    int priority;
    @SerializedName("desc")
    String desc;
    @SerializedName("son")
    List<Classification> son;
    /**
     * Being transient keeps this flag out of Java serialization and out of Gson, so a node parsed
     * from server JSON starts unchecked. The parcel still carries it as one byte, so a selection
     * survives passing between screens.
     */
    transient boolean checked;

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }

    public int getPriority() {
        return priority;
    }

    public String getDesc() {
        return desc;
    }

    public List<Classification> getSon() {
        return son;
    }

    public boolean hasSon() {
        return son != null && !son.isEmpty();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.tag);
        dest.writeInt(this.priority);
        dest.writeString(this.desc);
        // A null son list is written as a count of -1 and comes back as null, so hasSon stays
        // false for a leaf after the round trip.
        dest.writeTypedList(this.son);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public Classification() {
    }

    protected Classification(Parcel in) {
        this.name = in.readString();
        this.tag = in.readInt();
        this.priority = in.readInt();
        this.desc = in.readString();
        this.son = in.createTypedArrayList(Classification.CREATOR);
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Classification> CREATOR = new Parcelable.Creator<Classification>() {
        @Override
        public Classification createFromParcel(Parcel source) {
            return new Classification(source);
        }

        @Override
        public Classification[] newArray(int size) {
            return new Classification[size];
        }
    };
}
