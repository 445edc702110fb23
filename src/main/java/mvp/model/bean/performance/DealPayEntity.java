/*
 * Holds one payment record: three string identifiers or names, an integer amount and a long payts
 * value, with plain accessors and a toString that prints every field. It is a Parcelable, so
 * writeToParcel and the Parcel constructor must handle the fields in one shared order, and CREATOR
 * rebuilds instances from a Parcel through that constructor.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

public class DealPayEntity implements Parcelable{

    private String dpid;
    private String did;
    private String client;

    private int amount;

    private long payts;

    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getPayts() {
        return payts;
    }

    public void setPayts(long payts) {
        this.payts = payts;
    }

    @Override
    public String toString() {
        return "DealPayEntity{" +
                "dpid='" + dpid + '\'' +
                ", did='" + did + '\'' +
                ", client='" + client + '\'' +
                ", amount=" + amount +
                ", payts=" + payts +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is dpid, did, client, amount, payts, and the Parcel constructor reads in
        // exactly this order. Adding or moving a field means changing both places together, or
        // later values are read into the wrong fields.
        dest.writeString(this.dpid);
        dest.writeString(this.did);
        dest.writeString(this.client);
        dest.writeInt(this.amount);
        dest.writeLong(this.payts);
    }

    public DealPayEntity() {
    }

    protected DealPayEntity(Parcel in) {
        this.dpid = in.readString();
        this.did = in.readString();
        this.client = in.readString();
        this.amount = in.readInt();
        this.payts = in.readLong();
    }

    public static final Parcelable.Creator<DealPayEntity> CREATOR = new Parcelable.Creator<DealPayEntity>() {
        @Override
        public DealPayEntity createFromParcel(Parcel source) {
            return new DealPayEntity(source);
        }

        @Override
        public DealPayEntity[] newArray(int size) {
            return new DealPayEntity[size];
        }
    };
}
