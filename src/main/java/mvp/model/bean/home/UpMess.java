package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

/**
 * A performance message. end says which screen add (a ppid) opens: "plan", "sum" or "act".
 */
public class UpMess {

    @SerializedName("add")
    String add;
    @SerializedName("end")
    String end;
    @SerializedName("desc")
    String desc;
    @SerializedName("plan_title")
    String plan_title;
    /**
     * Seconds, returned as they are; the newest one is sent back to ask for later messages.
     */
    @SerializedName("ts")
    long ts;

    public String getAdd() {
        return add;
    }

    public String getEnd() {
        return end;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlan_title() {
        return plan_title;
    }

    public long getTs() {
        return ts;
    }
}
