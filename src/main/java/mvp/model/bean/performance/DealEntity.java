/*
 * Holds one deal row, did, client, amount, dealts, title and serial, with plain accessors, a
 * readable toString and Parcelable support. Unlike ChengJiao, getDealts returns the stored value
 * as is, without multiplying by 1000. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

public class DealEntity implements Parcelable {

    private String did;
    private String client;
    private int amount;
    private long dealts;
    private String title;
    private String serial;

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

    public long getDealts() {
        return dealts;
    }

    public void setDealts(long dealts) {
        this.dealts = dealts;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Quotes strings in single quotes and leaves numbers bare. For example: DealEntity{did='d1',
     * client='c', amount=5, dealts=7, title='t', serial='s'}. A null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "DealEntity{" +
                "did='" + did + '\'' +
                ", client='" + client + '\'' +
                ", amount=" + amount +
                ", dealts=" + dealts +
                ", title='" + title + '\'' +
                ", serial='" + serial + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order did, client, amount, dealts, title, serial is what the Parcel constructor
        // expects; changing only one side misaligns every later field.
        dest.writeString(this.did);
        dest.writeString(this.client);
        dest.writeInt(this.amount);
        dest.writeLong(this.dealts);
        dest.writeString(this.title);
        dest.writeString(this.serial);
    }

    /**
     * Leaves every field at null or 0 until the setters run.
     */
    public DealEntity() {
    }

    protected DealEntity(Parcel in) {
        this.did = in.readString();
        this.client = in.readString();
        this.amount = in.readInt();
        this.dealts = in.readLong();
        this.title = in.readString();
        this.serial = in.readString();
    }

    public static final Creator<DealEntity> CREATOR = new Creator<DealEntity>() {
        @Override
        public DealEntity createFromParcel(Parcel source) {
            return new DealEntity(source);
        }

        @Override
        public DealEntity[] newArray(int size) {
            return new DealEntity[size];
        }
    };
}
