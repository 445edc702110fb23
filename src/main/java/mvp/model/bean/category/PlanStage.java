package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stage of a plan, shown by its title.
 */
public class PlanStage implements Serializable {

    @SerializedName("subject")
    String subject;

    public String getSubject() {
        return subject;
    }
}
