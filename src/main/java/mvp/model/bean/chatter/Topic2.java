package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

/**
 * One topic of the topic list: its name, picture and how many people took part.
 */
public class Topic2 {

    @SerializedName("topicname")
    String topicname;
    @SerializedName("pic")
    String pic;
    @SerializedName("count")
    int count;

    public String getTopicname() {
        return topicname;
    }

    public String getPic() {
        return pic;
    }

    public int getCount() {
        return count;
    }
}
