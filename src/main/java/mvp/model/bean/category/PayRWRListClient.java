/*
 * Bundles two typed lists, main rows and detail rows, so they can pass through a Parcel together.
 * Both lists are written and read in the same order, main first, each through its element type's
 * CREATOR.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayRWRListClient implements Parcelable {

    private List<PayRWRListClientMain> main;
    private List<PayRWRListClientDetail> detail;

    public List<PayRWRListClientMain> getMain() {
        return main;
    }

    public List<PayRWRListClientDetail> getDetail() {
        return detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Main is written before detail; a null list is written as length -1 and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.main);
        dest.writeTypedList(this.detail);
    }

    public PayRWRListClient() {
    }

    /**
     * Reads main then detail to match writeToParcel; each list is rebuilt with its element class's
     * CREATOR.
     */
    protected PayRWRListClient(Parcel in) {
        this.main = in.createTypedArrayList(PayRWRListClientMain.CREATOR);
        this.detail = in.createTypedArrayList(PayRWRListClientDetail.CREATOR);
    }

    public static final Creator<PayRWRListClient> CREATOR = new Creator<PayRWRListClient>() {
        @Override
        public PayRWRListClient createFromParcel(Parcel source) {
            return new PayRWRListClient(source);
        }

        @Override
        public PayRWRListClient[] newArray(int size) {
            return new PayRWRListClient[size];
        }
    };
}
