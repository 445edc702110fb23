/*
 * Generic Gson-mapped envelope that pairs a list of items of type T with a total count read from
 * the JSON key ttlcnt.
 */
package mvp.model.bean.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentWrapper<T> {

    /**
     * Stays 0 when the JSON lacks this key.
     */
    @Expose
    @SerializedName("ttlcnt")
    int ttlcnt;


    /**
     * Stays null, not empty, when the JSON lacks this key.
     */
    @Expose
    @SerializedName("result")
    List<T> result;


    public int getTotalCount(){
        return ttlcnt;
    }

    public List<T> getResult() {
        return result;
    }
}
