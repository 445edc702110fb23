/*
 * A read-only pair of strings, parcelled as name and then money. The amount stays text exactly as
 * the server sent it, and no arithmetic is done on it here.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a pay slip: its name and amount, as sent by the server.
 */
public class PayRWRListClientMain implements Parcelable {

    private String name;
    private String money;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads the two strings in this same order; swapping them would
        // show each amount as a line name.
        dest.writeString(this.name);
        dest.writeString(this.money);
    }

    public PayRWRListClientMain() {
    }

    protected PayRWRListClientMain(Parcel in) {
        this.name = in.readString();
        this.money = in.readString();
    }

    public static final Parcelable.Creator<PayRWRListClientMain> CREATOR = new Parcelable.Creator<PayRWRListClientMain>() {
        @Override
        public PayRWRListClientMain createFromParcel(Parcel source) {
            return new PayRWRListClientMain(source);
        }

        @Override
        public PayRWRListClientMain[] newArray(int size) {
            return new PayRWRListClientMain[size];
        }
    };
}
