/*
 * Parcelable holder of three int counters: my_credited, my_praised and my_share. writeToParcel
 * writes them in that order, and CREATOR reads them back into a new instance made with the
 * implicit default constructor.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

public class WeikeMeResultInfo implements Parcelable {

    private int my_credited;
    private int my_praised;
    private int my_share;

    public int getMy_credited() {
        return my_credited;
    }

    public void setMy_credited(int my_credited) {
        this.my_credited = my_credited;
    }

    public int getMy_praised() {
        return my_praised;
    }

    public void setMy_praised(int my_praised) {
        this.my_praised = my_praised;
    }

    public int getMy_share() {
        return my_share;
    }

    public void setMy_share(int my_share) {
        this.my_share = my_share;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument has no effect here because only primitives are written.
        dest.writeInt(this.my_credited);
        dest.writeInt(this.my_praised);
        dest.writeInt(this.my_share);
    }
    public static final Creator<WeikeMeResultInfo> CREATOR = new Creator<WeikeMeResultInfo>() {
        @Override
        public WeikeMeResultInfo createFromParcel(Parcel source) {
            // For example, writing 3, 5 and 0 gives my_credited 3, my_praised 5 and my_share 0 on
            // read. All three values are ints, so reordering these reads would swap counters with
            // no error.
            WeikeMeResultInfo wmi = new WeikeMeResultInfo();

            wmi.my_credited=source.readInt();
            wmi.my_praised=source.readInt();
            wmi.my_share=source.readInt();
            return wmi;
        }

        @Override
        public WeikeMeResultInfo[] newArray(int size) {
            return new WeikeMeResultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are involved.
        return 0;
    }
}
