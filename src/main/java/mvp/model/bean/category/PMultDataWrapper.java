/*
 * Wraps one page of file entries from JSON with the page count and total count, both kept as
 * strings.
 */
package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PMultDataWrapper {

    /**
     * total_page and total_num stay strings, so callers must parse them before doing arithmetic.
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
