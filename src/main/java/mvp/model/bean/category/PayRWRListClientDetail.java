/*
 * Makes a pay slip group portable as a Parcelable. Name and money are written as strings, then the
 * lines are written through writeTypedList, and the parcel constructor rebuilds them with
 * PayRWRListClientMain.CREATOR.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A group of a pay slip: its name, its subtotal and its lines.
 */
public class PayRWRListClientDetail implements Parcelable {

    private String name;
    private String money;
    private List<PayRWRListClientMain> list;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public List<PayRWRListClientMain> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.money);
        dest.writeTypedList(this.list);
    }

    public PayRWRListClientDetail() {
    }

    protected PayRWRListClientDetail(Parcel in) {
        this.name = in.readString();
        this.money = in.readString();
        // The list is rebuilt with the CREATOR of the lines, because writeTypedList stores no
        // class names. A null list comes back as null rather than as an empty list, so getList can
        // return null.
        this.list = in.createTypedArrayList(PayRWRListClientMain.CREATOR);
    }

    public static final Parcelable.Creator<PayRWRListClientDetail> CREATOR = new Parcelable.Creator<PayRWRListClientDetail>() {
        @Override
        public PayRWRListClientDetail createFromParcel(Parcel source) {
            return new PayRWRListClientDetail(source);
        }

        @Override
        public PayRWRListClientDetail[] newArray(int size) {
            return new PayRWRListClientDetail[size];
        }
    };
}
