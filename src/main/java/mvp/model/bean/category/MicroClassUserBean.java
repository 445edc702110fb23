/*
 * Holds four author strings with getters and setters and makes them portable in two ways. For
 * Parcelable holders, writeToParcel and the parcel constructor copy the strings in the order head,
 * name, dpt, role. For Serializable holders, Java serialization writes the plain fields. Setters
 * change the instance in place, so a changed author reaches another screen only if its holder is
 * parcelled or serialized again after the change.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The author shown on a micro class or comment: avatar url, name, department and role. Parcelable
 * for the parcelled beans that hold it, Serializable for the serialized ones.
 */
public class MicroClassUserBean implements Parcelable, Serializable {

    private String head;
    private String name;
    private String dpt;
    private String role;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null, so an author with no role or
        // department keeps that after the round trip; the parcel constructor must follow this
        // order.
        dest.writeString(this.head);
        dest.writeString(this.name);
        dest.writeString(this.dpt);
        dest.writeString(this.role);
    }

    public MicroClassUserBean() {
    }

    protected MicroClassUserBean(Parcel in) {
        this.head = in.readString();
        this.name = in.readString();
        this.dpt = in.readString();
        this.role = in.readString();
    }

    public static final Parcelable.Creator<MicroClassUserBean> CREATOR = new Parcelable.Creator<MicroClassUserBean>() {
        @Override
        public MicroClassUserBean createFromParcel(Parcel source) {
            return new MicroClassUserBean(source);
        }

        @Override
        public MicroClassUserBean[] newArray(int size) {
            return new MicroClassUserBean[size];
        }
    };
}
