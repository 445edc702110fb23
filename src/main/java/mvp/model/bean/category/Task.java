package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

/**
 * A check-in task (category 3): the place to sign in at, and whether signing is by QR code
 * (qrint not 0) or by location (qrint 0). Unread means not signed in yet.
 */
public class Task extends Category {

    @SerializedName("place")
    String place;
    @SerializedName("qrint")
    double qrint;
    /**
     * 1 when the task is closed.
     */
    @SerializedName("offline")
    int offline;

    @Override
    public int getCategoryType() {
        return 3;
    }

    public String getPlace() {
        return place;
    }

    public double getQrint() {
        return qrint;
    }

    public boolean isOffline() {
        return offline == 1;
    }
}
