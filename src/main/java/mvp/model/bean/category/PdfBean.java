package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

/**
 * Reading time of one PDF page: the 1-based page number and the seconds spent on it.
 */
public class PdfBean {

    @SerializedName("page")
    int page;
    @SerializedName("time")
    int time;

    public void setPage(int page) {
        this.page = page;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
