/*
 * Gson model for a topic page. result maps to a list of Topic2, hot maps to a single TopicTop
 * exposed by getHotList, and ttlcnt maps to an int count.
 */
package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicWrapper {

    @SerializedName("result")
    List<Topic2> result;
    @SerializedName("hot")
    TopicTop hotList;
    @SerializedName("ttlcnt")
    int ttlcnt;


    public int getTtlcnt() {
        return ttlcnt;
    }

    public List<Topic2> getResult() {
        return result;
    }

    public void setResult(List<Topic2> result) {
        this.result = result;
    }

    /**
     * Returns one TopicTop object, not a list, despite the method name.
     */
    public TopicTop getHotList() {
        return hotList;
    }



}
