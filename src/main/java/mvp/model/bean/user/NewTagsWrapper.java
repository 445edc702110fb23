package mvp.model.bean.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's impression tags; totallist is the number of tags.
 */
public class NewTagsWrapper {

    @SerializedName("list")
    List<TagBean> list;
    @SerializedName("totallist")
    int totallist;

    public List<TagBean> getList() {
        return list;
    }

    public int getTotallist() {
        return totallist;
    }
}
