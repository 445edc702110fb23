/*
 * Carries a total count and a list of DealPayEntity records as a Parcelable, writing and reading
 * the count before the list so both sides stay in step.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DealPayEntityWrapper implements Parcelable{

    int ttlcnt;

    List<DealPayEntity> result;

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }

    public List<DealPayEntity> getResult() {
        return result;
    }

    public void setResult(List<DealPayEntity> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ttlcnt);
        // writeTypedList writes only each element's fields, with no per-element type tag, so the
        // reader must know the element type; a null list is written as a -1 length marker.
        dest.writeTypedList(this.result);
    }

    public DealPayEntityWrapper() {
    }

    protected DealPayEntityWrapper(Parcel in) {
        this.ttlcnt = in.readInt();
        // createTypedArrayList rebuilds each element through DealPayEntity.CREATOR and returns
        // null when the -1 marker was written, so result can be null after unparceling.
        this.result = in.createTypedArrayList(DealPayEntity.CREATOR);
    }

    public static final Parcelable.Creator<DealPayEntityWrapper> CREATOR = new Parcelable.Creator<DealPayEntityWrapper>() {
        @Override
        public DealPayEntityWrapper createFromParcel(Parcel source) {
            return new DealPayEntityWrapper(source);
        }

        @Override
        public DealPayEntityWrapper[] newArray(int size) {
            return new DealPayEntityWrapper[size];
        }
    };

    @Override
    public String toString() {
        return "DealPayEntityWrapper{" +
                "ttlcnt=" + ttlcnt +
                ", result=" + result +
                '}';
    }
}
