package mvp.usecase.net;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope without data: the error code (0 for success, see Net) and its message.
 */
public class BaseNetEntity3 {

    @SerializedName(Net.CODE)
    int errcode;
    @SerializedName("errmsg")
    String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
