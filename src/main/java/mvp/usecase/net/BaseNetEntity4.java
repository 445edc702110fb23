package mvp.usecase.net;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of the calls read by BSubscriber4, which carry their result under "code"
 * instead of "errcode", with a message the caller may show.
 */
public class BaseNetEntity4 {

    @SerializedName("code")
    int code;
    @SerializedName("errmsg")
    String errmsg;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
