package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One colleague-circle entry of the hot list. type 1 is a post, any other type is a topic row.
 * A post carries at most one kind of media: a link preview, a video with its cover image, or a
 * list of photos.
 */
public class Chatter {

    @SerializedName("qid")
    String qid;
    @SerializedName("type")
    int type;
    /**
     * Employee id of the author, used to open the author's page.
     */
    @SerializedName("whom")
    String whom;
    @SerializedName("name")
    String name;
    @SerializedName("imgurl")
    String headUrl;
    @SerializedName("content")
    String content;
    @SerializedName("topic")
    String topic;
    /**
     * The work scenario (changjing) the writer chose for the post: its classification tag and
     * name; both null when none was chosen.
     */
    @SerializedName("tag")
    String tag;
    @SerializedName("tagname")
    String tagName;
    /**
     * Seconds; getPublishTime returns milliseconds.
     */
    @SerializedName("ts")
    long ts;
    @SerializedName("reply")
    int replyNumber;
    @SerializedName("hot")
    int hot;
    @SerializedName("pics")
    List<String> photoUrls;
    @SerializedName("video")
    String videoUrl;
    /**
     * Cover image of the video.
     */
    @SerializedName("video_img")
    String imgUrl;
    @SerializedName("url")
    UrlContent urlContent;
    /**
     * How many colleagues praised the post.
     */
    @SerializedName("praise")
    int praiseNumber;
    /**
     * 1 when the current user praised the post, else 0.
     */
    @SerializedName("mypraise")
    int myPraise;
    /**
     * 1 when the current user may delete the post (it is his own), else 0.
     */
    @SerializedName("delop")
    int delop;

    public String getQid() {
        return qid;
    }

    public int getType() {
        return type;
    }

    public String getWhom() {
        return whom;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getTag() {
        return tag;
    }

    public String getTagName() {
        return tagName;
    }

    public long getPublishTime() {
        return ts * 1000;
    }

    public int getReplyNumber() {
        return replyNumber;
    }

    public int getHot() {
        return hot;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public boolean hasImageList() {
        return photoUrls != null && !photoUrls.isEmpty();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public UrlContent getUrlContent() {
        return urlContent;
    }

    public void setReplyNumber(int replyNumber) {
        this.replyNumber = replyNumber;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getMyPraise() {
        return myPraise;
    }

    public void setMyPraise(int myPraise) {
        this.myPraise = myPraise;
    }

    public int getDelop() {
        return delop;
    }
}
