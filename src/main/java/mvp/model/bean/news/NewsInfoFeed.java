/*
 * Holds the feed shown with an article as plain fields with getters and setters. It carries the
 * same id, name, picture, count and follow status as NewsFeedInfo, but no description or
 * followers.
 */
package mvp.model.bean.news;

/**
 * The feed an article came from, as shown with the article. follow_status 1 means subscribed.
 */
public class NewsInfoFeed {

    private int id;
    private String name;
    private String img;
    private int news_count;
    /**
     * Returned as set; callers compare it with 1.
     */
    private int follow_status;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNews_count() {
        return news_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }
}
