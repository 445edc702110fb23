package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

/**
 * The highlighted topic shown above the topic list. Either field may be missing, and the list
 * then shows no highlight.
 */
public class TopicTop {

    @SerializedName("name")
    String name;
    @SerializedName("pic")
    String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
