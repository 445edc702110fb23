package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

/**
 * A topic name offered by the topic search: a hot topic or one matching the typed text.
 */
public class ChatterTopic {

    @SerializedName("key")
    String key;

    public String getKey() {
        return key;
    }
}
