/*
 * Wraps a page of meetings from JSON: "result" fills the list and "ttlcnt" the total count across
 * pages.
 */
package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingWrapper {

    @SerializedName("result")
    List<Meeting> meetingList;
    @SerializedName("ttlcnt")
    int totalCount;

    public List<Meeting> getMeetingList() {
        return meetingList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
