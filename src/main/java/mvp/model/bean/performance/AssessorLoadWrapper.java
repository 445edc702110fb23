/*
 * Groups three AssessorLoadEntity lists, up, peer and down, and makes the group Parcelable.
 * writeToParcel and the Parcel constructor handle the lists in one fixed order, and CREATOR links
 * that constructor to the Android runtime so the object can be rebuilt from a Parcel.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssessorLoadWrapper implements Parcelable {

    List<AssessorLoadEntity> up;
    List<AssessorLoadEntity> peer;
    List<AssessorLoadEntity> down;

    public List<AssessorLoadEntity> getUp() {
        return up;
    }

    public void setUp(List<AssessorLoadEntity> up) {
        this.up = up;
    }

    public List<AssessorLoadEntity> getPeer() {
        return peer;
    }

    public void setPeer(List<AssessorLoadEntity> peer) {
        this.peer = peer;
    }

    public List<AssessorLoadEntity> getDown() {
        return down;
    }

    public void setDown(List<AssessorLoadEntity> down) {
        this.down = down;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is up, then peer, then down. The Parcel constructor reads in exactly this
        // order, so reordering only one side would put one list's entries into another.
        dest.writeTypedList(up);
        dest.writeTypedList(peer);
        dest.writeTypedList(down);
    }

    public AssessorLoadWrapper() {
    }

    protected AssessorLoadWrapper(Parcel in) {
        // A list written as null comes back as null from createTypedArrayList. An empty list comes
        // back as a new, empty ArrayList.
        this.up = in.createTypedArrayList(AssessorLoadEntity.CREATOR);
        this.peer = in.createTypedArrayList(AssessorLoadEntity.CREATOR);
        this.down = in.createTypedArrayList(AssessorLoadEntity.CREATOR);
    }

    public static final Parcelable.Creator<AssessorLoadWrapper> CREATOR = new Parcelable.Creator<AssessorLoadWrapper>() {
        @Override
        public AssessorLoadWrapper createFromParcel(Parcel source) {
            return new AssessorLoadWrapper(source);
        }

        @Override
        public AssessorLoadWrapper[] newArray(int size) {
            return new AssessorLoadWrapper[size];
        }
    };
}
