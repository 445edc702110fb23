/*
 * Gson-mapped page of KQRank entries with total page and entry counts; @SerializedName binds each
 * field to its JSON key.
 */
package mvp.model.bean.attend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KQRankWrapper {
    public List<KQRank> getList() {
        return list;
    }

    @SerializedName("list")
    List<KQRank> list;

    @SerializedName("total_page")
    int total_page;

    public int getTotal_num() {
        return total_num;
    }

    public int getTotal_page() {
        return total_page;
    }

    @SerializedName("total_num")
    int total_num;
}
