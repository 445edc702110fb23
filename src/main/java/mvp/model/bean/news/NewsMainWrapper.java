package mvp.model.bean.news;

import java.util.List;

/**
 * The feeds shown as tabs of the news screen, in tab order.
 */
public class NewsMainWrapper {

    private List<FeedListBean> feed_list;

    public List<FeedListBean> getFeed_list() {
        return feed_list;
    }

    public void setFeed_list(List<FeedListBean> feed_list) {
        this.feed_list = feed_list;
    }

    /**
     * One tab: the feed id, its title and the list type the tab asks for.
     */
    public static class FeedListBean {

        private int id;
        private String name;
        private int type;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
