/*
 * Adapts a report comment from JSON to the getters of the Comment superclass. The info key maps to
 * getContent and employee_id maps to getWhom.
 */
package mvp.model.bean.task;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import mvp.model.bean.comment.Comment;

public class ReportComment extends Comment implements Serializable {
    @SerializedName("info")
    String info;
    @SerializedName("name")
    String name;
    @SerializedName("ts")
    long ts;
    @SerializedName("employee_id")
    String id;
    @SerializedName("img")
    String imgurl;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getTime() {
        // Multiplies the stored ts by 1000, so 1500 returns 1500000.
        return ts*1000;
    }

    @Override
    public String getContent() {
        return info;
    }

    @Override
    public String getWhom() {
        return id;
    }

    @Override
    public String getImgUrl() {
        return imgurl;
    }

    /**
     * Always returns 0; no field backs this value.
     */
    @Override
    public int getDelop() {
        return 0;
    }
}
