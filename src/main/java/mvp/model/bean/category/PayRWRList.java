/*
 * Moves one month's pay slip between screens as a Parcelable. Its nested client part is written as
 * a Parcelable of its own, so the slip and its lines travel together in one parcel. writeToParcel
 * and the parcel constructor must keep the same order: month, total, status, client.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The pay slip of one month: month as yyyyMM, the total, the confirmation status (0 waiting for
 * the employee, 1 waiting for approval, 2 passed, 3 rejected, 4 confirmed) and the slip lines.
 */
public class PayRWRList implements Parcelable {

    private String month;
    private String total;
    private int status;
    private PayRWRListClient client;

    public String getMonth() {
        return month;
    }

    public String getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    public PayRWRListClient getClient() {
        return client;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.month);
        dest.writeString(this.total);
        dest.writeInt(this.status);
        dest.writeParcelable(this.client, flags);
    }

    public PayRWRList() {
    }

    protected PayRWRList(Parcel in) {
        this.month = in.readString();
        this.total = in.readString();
        this.status = in.readInt();
        // readParcelable needs a class loader that can find the class named in the parcel, so the
        // loader of PayRWRListClient is passed in. A client that was null when written comes back
        // as null.
        this.client = in.readParcelable(PayRWRListClient.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayRWRList> CREATOR = new Parcelable.Creator<PayRWRList>() {
        @Override
        public PayRWRList createFromParcel(Parcel source) {
            return new PayRWRList(source);
        }

        @Override
        public PayRWRList[] newArray(int size) {
            return new PayRWRList[size];
        }
    };
}
