/*
 * Carries a total count and a list of DealEntity items, and lets Android pass them between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the two fields in
 * the same order, count first, and CREATOR calls that constructor to rebuild instances.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DealEntityWrapper implements Parcelable{

    int ttlcnt;

    List<DealEntity> result;

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }

    public List<DealEntity> getResult() {
        return result;
    }

    public void setResult(List<DealEntity> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ttlcnt);
        // writeList stores each element together with its own type tag, so the reading side needs
        // a class loader that can find DealEntity.
        dest.writeList(this.result);
    }

    public DealEntityWrapper() {
    }

    protected DealEntityWrapper(Parcel in) {
        this.ttlcnt = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList is created first; after
        // unparceling, result is never null.
        this.result = new ArrayList<DealEntity>();
        in.readList(this.result, DealEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<DealEntityWrapper> CREATOR = new Parcelable.Creator<DealEntityWrapper>() {
        @Override
        public DealEntityWrapper createFromParcel(Parcel source) {
            return new DealEntityWrapper(source);
        }

        @Override
        public DealEntityWrapper[] newArray(int size) {
            return new DealEntityWrapper[size];
        }
    };

    @Override
    public String toString() {
        return "DealEntityWrapper{" +
                "ttlcnt=" + ttlcnt +
                ", result=" + result +
                '}';
    }
}
