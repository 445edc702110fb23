package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What every category resource has: its id (rid) and its title (subject). Category list items
 * build on it.
 */
public class CategoryBase implements Serializable {

    @SerializedName("rid")
    String rid;
    @SerializedName("subject")
    String subject;

    public String getRid() {
        return rid;
    }

    public String getSubject() {
        return subject;
    }
}
