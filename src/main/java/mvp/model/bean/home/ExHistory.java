package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

/**
 * One past exchange of fragments: what was exchanged and when, as the date text the server
 * formats.
 */
public class ExHistory {

    @SerializedName("name")
    String name;

    @SerializedName("etime")
    String etime;

    public String getName() {
        return name;
    }

    public String getEtime() {
        return etime;
    }
}
