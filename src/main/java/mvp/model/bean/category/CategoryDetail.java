package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Detail of one category resource: its title, the content url and the content format
 * (1 web page, 2 PDF, 4 video, 6 audio). A plan resource also carries its plan.
 */
public class CategoryDetail implements Serializable {

    @SerializedName("subject")
    String subject;
    @SerializedName("url")
    String url;
    @SerializedName("fmt")
    int fmt;
    /**
     * 1 when the content is shown with a watermark.
     */
    @SerializedName("view_wp")
    int view_wp;
    @SerializedName("plan")
    PlanDetail plan;

    public String getSubject() {
        return subject;
    }

    public String getUrl() {
        return url;
    }

    public int getFmt() {
        return fmt;
    }

    public boolean getView_wp() {
        return view_wp == 1;
    }

    public PlanDetail getPlan() {
        return plan;
    }
}
