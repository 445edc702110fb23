/*
 * Holds a list of ZhiBiaoResult entries and a list of ZhiBiaoItem entries, and makes them
 * Parcelable by writing result and then item as typed lists and reading them back in that order
 * through each element type's CREATOR.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZhiBiao implements Parcelable {

    private List<ZhiBiaoResult> result;
    private List<ZhiBiaoItem> item;

    public List<ZhiBiaoResult> getResult() {
        return result;
    }

    public void setResult(List<ZhiBiaoResult> result) {
        this.result = result;
    }

    public List<ZhiBiaoItem> getItem() {
        return item;
    }

    public void setItem(List<ZhiBiaoItem> item) {
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1 and read back as null by createTypedArrayList, so an
        // unset list stays unset after the trip.
        dest.writeTypedList(this.result);
        dest.writeTypedList(this.item);
    }

    public ZhiBiao() {
    }

    protected ZhiBiao(Parcel in) {
        this.result = in.createTypedArrayList(ZhiBiaoResult.CREATOR);
        this.item = in.createTypedArrayList(ZhiBiaoItem.CREATOR);
    }

    public static final Parcelable.Creator<ZhiBiao> CREATOR = new Parcelable.Creator<ZhiBiao>() {
        @Override
        public ZhiBiao createFromParcel(Parcel source) {
            return new ZhiBiao(source);
        }

        @Override
        public ZhiBiao[] newArray(int size) {
            return new ZhiBiao[size];
        }
    };
}
