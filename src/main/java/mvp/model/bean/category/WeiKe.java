package mvp.model.bean.category;

import java.io.Serializable;

/**
 * A micro class in a list: id, title, cover (photourl), author name and avatar (imgurl), praise
 * count and tag names.
 */
public class WeiKe implements Serializable {

    private String mcid;
    private String subject;
    private String photourl;
    private String author;
    private String imgurl;
    private int praise;
    private String[] tags;

    public String getMcid() {
        return mcid;
    }

    public String getSubject() {
        return subject;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getAuthor() {
        return author;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getPraise() {
        return praise;
    }

    public String[] getTags() {
        return tags;
    }
}
