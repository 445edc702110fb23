package mvp.usecase.net;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope with data: errcode and errmsg as in BaseNetEntity3, and the payload that Gson
 * parses into the type the RestRepository method declares.
 */
public class BaseNetEntity<T> extends BaseNetEntity3 {

    @SerializedName(Net.DATA)
    public T data;
}
