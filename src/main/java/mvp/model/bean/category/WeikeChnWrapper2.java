/*
 * Serializable holder for a list of WeiKe items. getData returns null until a list has been set.
 */
package mvp.model.bean.category;

import java.io.Serializable;
import java.util.List;

public class WeikeChnWrapper2 implements Serializable{
    List<WeiKe> data;

    public List<WeiKe> getData() {
        return data;
    }

    public void setData(List<WeiKe> data) {
        this.data = data;
    }
}
