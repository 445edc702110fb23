/*
 * Read-only Gson mapping of a banner entry with image, URL, md5 and title strings. There are no
 * setters, so only deserialization fills these fields.
 */
package mvp.model.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainBanner {
    @Expose
    @SerializedName("img")
    String img;

    @Expose
    @SerializedName("url")
    String url;

    @Expose
    @SerializedName("md5")
    String md5;

    /**
     * Stays null when the JSON lacks this key, so callers should check it before display.
     */
    @Expose
    @SerializedName("title")
    String title;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getTitle() {
        return title;
    }
}
