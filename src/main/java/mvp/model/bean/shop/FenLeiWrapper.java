/*
 * Gson maps a JSON result array of RcmdBean, a time value and a ttlcnt count onto this holder. It
 * has no setters, and its getters return the fields unchanged.
 */
package mvp.model.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FenLeiWrapper {
    @SerializedName("result")
    List<RcmdBean> result;
    @SerializedName("time")
    long time;
    @SerializedName("ttlcnt")
    int ttlcnt;

    public FenLeiWrapper() {

    }

    public List<RcmdBean> getResult() {
        return result;
    }


    public int getTtlcnt() {
        return ttlcnt;
    }

    public long getTime() {
        return time;
    }


}
