/*
 * Parcelable result that holds counters (WeikeMeResultInfo), a MicroClassUserBean user and a typed
 * list of WeikeMeResultData. writeToParcel writes data, user and info in that order. The protected
 * Parcel constructor, reached through CREATOR, reads them back in the same sequence.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeikeMeResult implements Parcelable {

    private WeikeMeResultInfo info;
    private MicroClassUserBean user;
    private List<WeikeMeResultData> data;

    public List<WeikeMeResultData> getData() {
        return data;
    }

    public void setData(List<WeikeMeResultData> data) {
        this.data = data;
    }

    public MicroClassUserBean getUser() {
        return user;
    }

    public void setUser(MicroClassUserBean user) {
        this.user = user;
    }

    public WeikeMeResultInfo getInfo() {
        return info;
    }

    public void setInfo(WeikeMeResultInfo info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a marker for a null list, so createTypedArrayList gives back null
        // rather than an empty list.
        dest.writeTypedList(this.data);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.info, flags);
    }

    public WeikeMeResult() {
    }

    protected WeikeMeResult(Parcel in) {
        // This order must match writeToParcel exactly. Each element is rebuilt by
        // WeikeMeResultData.CREATOR.
        this.data = in.createTypedArrayList(WeikeMeResultData.CREATOR);
        // The class loader lets readParcelable locate the nested type's creator.
        this.user = in.readParcelable(MicroClassUserBean.class.getClassLoader());
        this.info = in.readParcelable(WeikeMeResultInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<WeikeMeResult> CREATOR = new Parcelable.Creator<WeikeMeResult>() {
        @Override
        public WeikeMeResult createFromParcel(Parcel source) {
            return new WeikeMeResult(source);
        }

        @Override
        public WeikeMeResult[] newArray(int size) {
            return new WeikeMeResult[size];
        }
    };
}
