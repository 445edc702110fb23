/*
 * Serializable holder with two independent lists: WeikeBanner entries under banner and WeiKe items
 * under data. Either list stays null when it is not set, so callers must check before iterating.
 */
package mvp.model.bean.category;

import java.io.Serializable;
import java.util.List;

public class WeikeLstWrapper2 implements Serializable{
    List<WeikeBanner> banner;
    List<WeiKe> data;

    public List<WeiKe> getData() {
        return data;
    }

    public void setData(List<WeiKe> data) {
        this.data = data;
    }

    public List<WeikeBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<WeikeBanner> banner) {
        this.banner = banner;
    }
}
