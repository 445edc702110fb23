package mvp.model.bean.category;

import java.io.Serializable;

/**
 * A banner of the micro class square. type 0 opens the micro class mcid, type 1 opens an event
 * page, titled name and tagged tag.
 */
public class WeikeBanner implements Serializable {

    private int type;
    private String mcid;
    private String name;
    private String tag;
    private String imgurl;

    public int getType() {
        return type;
    }

    public String getMcid() {
        return mcid;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getImgurl() {
        return imgurl;
    }
}
