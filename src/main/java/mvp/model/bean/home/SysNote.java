package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

/**
 * A system notice: title, picture and the web page it opens.
 */
public class SysNote {

    @SerializedName("subject")
    String subject;
    @SerializedName("img")
    String img;
    @SerializedName("url")
    String url;
    /**
     * Seconds; getCreate_ts returns milliseconds.
     */
    @SerializedName("create_ts")
    long create_ts;

    public String getSubject() {
        return subject;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public long getCreate_ts() {
        return create_ts * 1000;
    }
}
