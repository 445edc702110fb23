/*
 * Describes one report attachment by name, view and download URLs, size and a text format, all
 * read by Gson from the keys in its @SerializedName annotations.
 */
package mvp.model.bean.task;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportAppend implements Serializable {
    @SerializedName("name")
    String name;
    @SerializedName("viewurl")
    String viewUrl;
    @SerializedName("downurl")
    String downUrl;
    @SerializedName("size")
    int size;
    @SerializedName("fmt")
    String format;

    public String getName() {
        return name;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }
}
