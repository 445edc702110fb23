package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

/**
 * Preview of a web link shared in a post: the address, the page title and a thumbnail.
 */
public class UrlContent {

    @SerializedName("url")
    String url;
    @SerializedName("title")
    String title;
    @SerializedName("img")
    String img;

    public UrlContent() {
    }

    public UrlContent(String url, String title, String img) {
        this.url = url;
        this.title = title;
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
