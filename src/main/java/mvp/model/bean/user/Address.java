/*
 * Keeps one delivery address with an id, receiver, phone, address text and status. It is passed
 * between components as a Parcelable. toString joins the receiver, phone and address with single
 * spaces. writeToParcel and the Parcel constructor move the five fields in the same order.
 */
package mvp.model.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user. status 1 marks the default address.
 */
public class Address implements Parcelable {

    private String id;
    private String receiver;
    private String tel;
    private String address;
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int status;

    public Address() {
    }

    public String getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // String concatenation prints null for a missing part. For example, receiver "R", no tel
        // and address "A" give "R null A".
        return receiver + " " + tel + " " + address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Address(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.receiver);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        // status is written last as an int and read back last by the constructor. A new field must
        // keep the same place in both methods.
        dest.writeInt(this.status);
    }

    protected Address(Parcel in) {
        this.id = in.readString();
        this.receiver = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
