/*
 * Describes one subscribable news feed as plain fields with getters and setters and adds nothing
 * beyond what is set. Its followers are held as a single NewsFollweUserWrapper object rather than
 * as a list.
 */
package mvp.model.bean.news;

/**
 * A news feed (column) the user can subscribe to. follow_status 1 means subscribed.
 * follow_user_list, the colleagues following it, is only filled in the feed's detail.
 */
public class NewsFeedInfo {

    private int id;
    private String name;
    private String desc;
    private String img;
    /**
     * Kept as a raw int that callers compare with 1, so an unset value of 0 reads as not
     * subscribed.
     */
    private int follow_status;
    /**
     * Returned exactly as set; the setter does no range check.
     */
    private int news_count;
    /**
     * Null when the feed came from a list rather than its detail, so callers must check it before
     * reading followers.
     */
    private NewsFollweUserWrapper follow_user_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public int getNews_count() {
        return news_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public NewsFollweUserWrapper getFollow_user_list() {
        return follow_user_list;
    }

    public void setFollow_user_list(NewsFollweUserWrapper follow_user_list) {
        this.follow_user_list = follow_user_list;
    }
}
