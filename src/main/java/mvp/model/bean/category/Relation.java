package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

/**
 * A resource linked to the one being viewed, listed by name with a selected mark.
 */
public class Relation {

    @SerializedName("name")
    String name;
    /**
     * True for the resource that is currently open.
     */
    @SerializedName("select")
    boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
