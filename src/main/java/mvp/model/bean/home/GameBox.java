package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One treasure box of the activity game. status: 0 closed, 1 opened but not claimed, 2 claimed.
 */
public class GameBox {

    @SerializedName("status")
    int status;

    @SerializedName("contain")
    List<ContainBean> contain;

    /**
     * Set locally when the box was opened on this screen, so its contents are the ones the open
     * call returned rather than contain. Not part of the JSON.
     */
    transient boolean handChange;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ContainBean> getContain() {
        return contain;
    }

    public boolean isHandChange() {
        return handChange;
    }

    public void setHandChange(boolean handChange) {
        this.handChange = handChange;
    }

    /**
     * One reward in a box. key "credit" is credit points, "box" an extra box, any other key the id
     * of a prize whose fragments are given. type 1 counts fragments, type 0 whole items.
     */
    public static class ContainBean {

        @SerializedName("key")
        String key;

        @SerializedName("name")
        String name;

        @SerializedName("num")
        int num;

        @SerializedName("type")
        int type;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getType() {
            return type;
        }
    }
}
