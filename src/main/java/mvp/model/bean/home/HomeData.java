package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the home feed. dsp picks the look: "pic" a picture card, "mix" a text row with a
 * thumbnail, anything else a plain text row. fmt "rid" means the item is a resource (rid) of
 * category type; otherwise it opens url.
 */
public class HomeData {

    @SerializedName("subject")
    String subject;
    /**
     * Seconds; getTs returns milliseconds.
     */
    @SerializedName("ts")
    long ts;
    @SerializedName("dsp")
    String dsp;
    @SerializedName("fmt")
    String fmt;
    @SerializedName("img")
    String img;
    @SerializedName("type")
    int type;
    @SerializedName("rid")
    String rid;
    @SerializedName("url")
    String url;
    /**
     * 1 once read.
     */
    @SerializedName("read")
    int read;

    public String getSubject() {
        return subject;
    }

    public long getTs() {
        return ts * 1000;
    }

    public String getDsp() {
        return dsp;
    }

    public String getFmt() {
        return fmt;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public String getRid() {
        return rid;
    }

    public String getUrl() {
        return url;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
