/*
 * Gson-mapped response holding a Goods list, an ExHistory list and total_num and total_page
 * counts; only the two lists have accessors and setters.
 */
package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExWrapper {

    /**
     * Filled only by Gson reflection; no getter in this class returns total_num or total_page.
     */
    @SerializedName("total_num")
    int total_num;

    @SerializedName("total_page")
    int total_page;

    @SerializedName("goods")
    List<Goods> goods;

    @SerializedName("list")
    List<ExHistory> list;

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public List<ExHistory> getList() {
        return list;
    }

    public void setList(List<ExHistory> list) {
        this.list = list;
    }
}
