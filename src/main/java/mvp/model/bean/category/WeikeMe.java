/*
 * Parcelable top-level wrapper that nests a WeikeMeResult and an int ttlcnt. writeToParcel writes
 * result and then ttlcnt, and CREATOR reads them back in that same order into a new instance.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

public class WeikeMe implements Parcelable {

    private WeikeMeResult result;
    private int ttlcnt;

    public WeikeMeResult getResult() {
        return result;
    }

    public void setResult(WeikeMeResult result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, flags);
        dest.writeInt(this.ttlcnt);
    }

    public WeikeMe() {
    }

    public static final Creator<WeikeMe> CREATOR = new Creator<WeikeMe>() {
        @Override
        public WeikeMe createFromParcel(Parcel source) {
            WeikeMe wkme = new WeikeMe();

            // A Parcel is read in sequence, so this read must come before readInt. The class
            // loader lets readParcelable find WeikeMeResult's creator.
            wkme.result = source.readParcelable(WeikeMeResult.class.getClassLoader());
            wkme.ttlcnt=source.readInt();
            return wkme;
        }

        @Override
        public WeikeMe[] newArray(int size) {
            return new WeikeMe[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
