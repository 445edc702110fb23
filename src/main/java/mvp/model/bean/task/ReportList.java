/*
 * Wraps one list response: the reports under the result key plus a count under the ttlcnt key,
 * filled by Gson.
 */
package mvp.model.bean.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportList {
    @SerializedName("ttlcnt")
    int totalCount;
    @SerializedName("result")
    List<Report> reportList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Report> getReportList() {
        return reportList;
    }
}
