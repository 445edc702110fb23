package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

/**
 * One search hit: its title, the category code it belongs to (20 is Q&amp;A) and its item's id.
 */
public class CategorySearch {

    @SerializedName("subject")
    public String subject;
    @SerializedName("type")
    public int type;
    @SerializedName("rid")
    public String rid;
}
