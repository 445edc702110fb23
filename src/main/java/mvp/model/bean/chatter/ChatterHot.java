package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the colleague-circle activity ranking; the fields match ChatterHotWrapper.Self, the
 * row of the current user.
 */
public class ChatterHot {

    @SerializedName("employee_id")
    String employee_id;
    @SerializedName("name")
    String name;
    @SerializedName("imgurl")
    String imgurl;
    @SerializedName("rank")
    String rank;
    @SerializedName("circle_lv")
    int circle_lv;
    /**
     * Activity count the ranking is made by.
     */
    @SerializedName("total")
    int total;

    public String getEmployee_id() {
        return employee_id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getRank() {
        return rank;
    }

    public int getCircle_lv() {
        return circle_lv;
    }

    public int getTotal() {
        return total;
    }
}
