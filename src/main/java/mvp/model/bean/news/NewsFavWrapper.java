/*
 * Pairs an int ttlcnt with a NewsListItemBean list held in result; both are returned as set, and
 * result stays null until setResult runs.
 */
package mvp.model.bean.news;

import java.util.List;

public class NewsFavWrapper {

    private int ttlcnt;

    private List<NewsListItemBean> result;

    public List<NewsListItemBean> getResult() {
        return result;
    }

    public void setResult(List<NewsListItemBean> result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }
}
