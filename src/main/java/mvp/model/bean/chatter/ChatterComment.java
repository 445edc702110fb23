package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.comment.Comment;

/**
 * A comment on a colleague-circle post. whom is the employee id of the writer; delop is 1 when
 * the current user may delete the comment (it is his own).
 */
public class ChatterComment extends Comment {
    @SerializedName("content")
    String content;
    @SerializedName("name")
    String name;
    @SerializedName("imgurl")
    String imgUrl;
    /**
     * Seconds; getTime returns milliseconds.
     */
    @SerializedName("ts")
    long ts;
    @SerializedName("whom")
    String whom;
    @SerializedName("delop")
    int delop;

    @Override
    public int getDelop() {
        return delop;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public long getTime() {
        return ts * 1000;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getWhom() {
        return whom;
    }
}
