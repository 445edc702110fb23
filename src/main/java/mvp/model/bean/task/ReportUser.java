/*
 * Identifies one user attached to a report by employee id, name and image, read by Gson from the
 * annotated keys.
 */
package mvp.model.bean.task;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportUser implements Serializable {
    @SerializedName("employee_id")
    String employeeId;
    @SerializedName("name")
    String name;
    @SerializedName("img")
    String img;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
