/*
 * Holds one report entry as Gson fills it from the JSON keys named in each @SerializedName. Every
 * getter is read-only except the read flag, which can be set. The timestamp getter scales by 1000,
 * and the content getter parses the stored text into a JSONArray on each call.
 */
package mvp.model.bean.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Report {
    /**
     * Format codes and period codes both run from 1 to 3, so a value of 2 means voice or week
     * depending on which getter produced it.
     */
    public static final int FORMAT_TEXT = 1;
    public static final int FORMAT_VOICE = 2;
    public static final int FORMAT_VIDEO = 3;
    public static final int PERIOD_DAY = 1;
    public static final int PERIOD_WEEK = 2;
    public static final int PERIOD_MONTH = 3;

    @SerializedName("rpid")
    String id;
    @SerializedName("ts")
    long ts;
    @SerializedName("fmt")
    int format;
    @SerializedName("location")
    String location;
    @SerializedName("employee_id")
    String caller;
    @SerializedName("period")
    int period;
    @SerializedName("content")
    String content;
    @SerializedName("cmts")
    int commentCount;
    @SerializedName("apd")
    List<ReportAppend> appendList;
    @SerializedName("read")
    int read;
    public String getCaller(){return caller;}
    public String getId() {
        return id;
    }

    /**
     * Multiplies the stored ts by 1000 on every call, so a stored 1500 returns 1500000.
     */
    public long getTs() {
        return ts*1000;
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
     * Parses anew on each call and throws JSONException when content is not JSON array text.
     */
    public JSONArray getContent() throws JSONException {
        return new JSONArray(content);
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<ReportAppend> getAppendList() {
        return appendList;
    }

    /**
     * Only the exact value 1 counts as read; 0 or any other number means unread.
     */
    public boolean isRead() {
        return read==1;
    }

    public void setRead(){
        read = 1;
    }

}
