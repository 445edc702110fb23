/*
 * Carries the full details of one meeting parsed from JSON: times, creator, status, summary,
 * attached documents and members. Several JSON keys land in fields with different names, so the
 * key, not the accessor name, tells where data comes from. The time getters return the stored
 * values multiplied by 1000, while the setters store raw values.
 */
package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MeetingDetails implements Serializable{

    /**
     * begin and end are kept exactly as parsed; scaling by 1000 happens only in the getters.
     */
    @SerializedName("begin")
    long time_begin;
    @SerializedName("end")
    long time_end;
    @SerializedName("creator")
    String creator;
    @SerializedName("status_mt")
    int status_mt;
    @SerializedName("summary")
    MeetingSum summary;
    @SerializedName("docs")
    List<MDoc> docList;
    @SerializedName("members")
    List<MMember> memberList;


    public String getZoom_id() {
        return zoom_id;
    }

    @SerializedName("zoom_id")
    String zoom_id;
    @SerializedName("dptstr")
    String dptstr;

    public String getDptstr() {
        return dptstr;
    }
    /**
     * The JSON key "name" fills username, not name; getName reads a different key.
     */
    @SerializedName("name")
    String username;


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    @SerializedName("imgurl")
    String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
    /**
     * The JSON key "title" fills this field, so getName returns the meeting title.
     */
    @SerializedName("title")
    String name;

    public int getStatus_mt() {
        return status_mt;
    }

    /**
     * Multiplies the stored value on each call: a parsed begin of 1600 returns 1600000.
     */
    public long getTime_begin() {
        return time_begin*1000;
    }

    /**
     * Stores the value unscaled, so passing a value already multiplied by 1000 makes the getter
     * return it multiplied again.
     */
    public void setTime_begin(long time_begin) {
        this.time_begin = time_begin;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Same scaling as getTime_begin: a stored end of 1700 returns 1700000.
     */
    public long getTime_end() {
        return time_end*1000;
    }

    public void setTime_end(long time_end) {
        this.time_end = time_end;
    }

    public MeetingSum getSummary() {
        return summary;
    }

    public void setSummary(MeetingSum summary) {
        this.summary = summary;
    }

    public List<MDoc> getDocList() {
        return docList;
    }

    public List<MMember> getMemberList() {
        return memberList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
