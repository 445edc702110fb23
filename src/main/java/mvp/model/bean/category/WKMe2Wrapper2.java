/*
 * Holds a single list of WKMe2 items under data; the setter keeps the caller's list as given.
 */
package mvp.model.bean.category;

import java.util.List;

public class WKMe2Wrapper2 {
    List<WKMe2> data;

    public List<WKMe2> getData() {
        return data;
    }

    public void setData(List<WKMe2> data) {
        this.data = data;
    }
}
