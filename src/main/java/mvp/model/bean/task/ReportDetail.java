/*
 * Carries the full view of one report: its scalar fields, comments, attachments and viewers, all
 * filled by Gson from the annotated JSON keys. Content is kept as raw text and can be read either
 * as stored or parsed.
 */
package mvp.model.bean.task;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReportDetail implements Serializable {
    @SerializedName("period")
    int period;
    @SerializedName("fmt")
    int format;
    @SerializedName("viewer")
    List<ReportUser> viewerList;
    @SerializedName("employee_id")
    String caller;
    @SerializedName("location")
    String location;
    @SerializedName("content")
    String content;
    @SerializedName("ts")
    long ts;
    @SerializedName("cmt")
    List<ReportComment> commentList;
    @SerializedName("apd")
    List<ReportAppend> appendList;
    @SerializedName("rpid")
    String id;


    public String getId() {
        return id;
    }

    /**
     * Returns ts exactly as stored, with no scaling by 1000.
     */
    public long getTs() {
        return ts;
    }

    public int getFormat() {
        return format;
    }

    public int getPeriod() {
        return period;
    }


    public String getLocation() {
        return location;
    }

    /**
     * Returns the raw content text, which involves no parsing and so cannot throw.
     */
    public String getOriginContent() {
        return content;
    }

    public String getCaller() {
        return caller;
    }

    /**
     * Builds a new JSONArray from content on every call and throws JSONException when the text is
     * not a JSON array.
     */
    public JSONArray getContent() throws JSONException {
        return new JSONArray(content);
    }

    public List<ReportComment> getCommentList() {
        return commentList;
    }

    public List<ReportAppend> getAppendList() {
        return appendList;
    }

    public List<ReportUser> getViewerList() {
        return viewerList;
    }
}
