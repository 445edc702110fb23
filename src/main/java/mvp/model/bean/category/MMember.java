package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A meeting member: employee id, name, avatar and department. Serializable because the member
 * list is passed to the member screen in an Intent.
 */
public class MMember implements Serializable {

    @SerializedName("eid")
    String eid;
    @SerializedName("name")
    String name;
    @SerializedName("img")
    String img;
    @SerializedName("dpt")
    String dpt;

    public String getEid() {
        return eid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDpt() {
        return dpt;
    }
}
