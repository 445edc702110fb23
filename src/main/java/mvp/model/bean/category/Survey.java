package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

/**
 * A survey (category 7). Unread means the user has not answered it yet.
 */
public class Survey extends Category {

    /**
     * 1 when the survey is closed.
     */
    @SerializedName("offline")
    int offline;

    @Override
    public int getCategoryType() {
        return 7;
    }

    public boolean isOffline() {
        return offline == 1;
    }
}
