/*
 * Wraps a list of TJiFen2 with an int ttlcnt and parcels both, the list first and then the int.
 */
package mvp.model.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TJiFenWrapper implements Parcelable {

    /**
     * These fields have no SerializedName annotations, so any name-based mapping uses result and
     * ttlcnt exactly as spelled.
     */
    List<TJiFen2> result;
    int ttlcnt;

    public List<TJiFen2> getResult() {
        return result;
    }

    public void setResult(List<TJiFen2> result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through its own writeToParcel. A null list is written
        // as a marker and read back as null.
        dest.writeTypedList(this.result);
        dest.writeInt(this.ttlcnt);
    }

    public TJiFenWrapper() {
    }

    protected TJiFenWrapper(Parcel in) {
        // Needs TJiFen2.CREATOR to match the element type written in writeToParcel.
        this.result = in.createTypedArrayList(TJiFen2.CREATOR);
        this.ttlcnt = in.readInt();
    }

    public static final Parcelable.Creator<TJiFenWrapper> CREATOR = new Parcelable.Creator<TJiFenWrapper>() {
        @Override
        public TJiFenWrapper createFromParcel(Parcel source) {
            return new TJiFenWrapper(source);
        }

        @Override
        public TJiFenWrapper[] newArray(int size) {
            return new TJiFenWrapper[size];
        }
    };
}
