/*
 * Gson maps a JSON object's result array onto a list of DuiH and its ttlcnt onto an int. Only the
 * list has a setter.
 */
package mvp.model.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DuiHuanWrapper {
    @SerializedName("result")
    List<DuiH> list;
    @SerializedName("ttlcnt")
    int ttlcnt;


    public DuiHuanWrapper() {
    }

    public List<DuiH> getList() {
        return list;
    }

    public void setList(List<DuiH> list) {
        this.list = list;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }


}
