package mvp.model.bean.news;

import java.util.List;

/**
 * One row of a news list. An article has type 0; the list adds its own rows of type 1 (the "new
 * articles above" separator) and type 2 (feed recommendations, held in helpBeans). time and
 * favorite_time are seconds as text; tid is the article's position in its list, sent back to page.
 */
public class NewsListItemBean {

    private String id;
    private String tid;
    private String title;
    private String summary;
    private String site;
    private List<String> image;
    private String time;
    private String favorite_time;
    private int read_status;
    private int type;
    private transient List<NewsRecommendWrapperResult> helpBeans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFavorite_time() {
        return favorite_time;
    }

    public void setFavorite_time(String favorite_time) {
        this.favorite_time = favorite_time;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<NewsRecommendWrapperResult> getHelpBeans() {
        return helpBeans;
    }

    public void setHelpBeans(List<NewsRecommendWrapperResult> helpBeans) {
        this.helpBeans = helpBeans;
    }
}
