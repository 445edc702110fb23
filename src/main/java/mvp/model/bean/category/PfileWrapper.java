/*
 * Wraps one page of file entries from JSON; it has the same fields and keys as PMultDataWrapper.
 */
package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PfileWrapper {

    /**
     * Page and item totals arrive as strings.
     */
    @SerializedName("total_page")
    String total_page;
    @SerializedName("list")
    List<PMultData> list;
    @SerializedName("total_num")
    String total_num;

    public List<PMultData> getList() {
        return list;
    }

    public void setList(List<PMultData> list) {
        this.list = list;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal_page() {
        return total_page;
    }
}
