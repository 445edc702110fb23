package mvp.model.bean.news;

/**
 * One article: article is its HTML body, read_time the reading time in minutes, favorite_status 1
 * when the user keeps it. feed is null for an article from no feed; site then names the source.
 */
public class NewsInfo {

    private String id;
    private String title;
    private String summary;
    private String url;
    private String site;
    private String article;
    private int read_time;
    private int favorite_status;
    private NewsInfoFeed feed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public int getRead_time() {
        return read_time;
    }

    public void setRead_time(int read_time) {
        this.read_time = read_time;
    }

    public int getFavorite_status() {
        return favorite_status;
    }

    public void setFavorite_status(int favorite_status) {
        this.favorite_status = favorite_status;
    }

    public NewsInfoFeed getFeed() {
        return feed;
    }

    public void setFeed(NewsInfoFeed feed) {
        this.feed = feed;
    }
}
