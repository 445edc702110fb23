/*
 * Pairs an int ttlcnt with a NewsFeedInfo list held in result; both are returned as set, and
 * result stays null until setResult runs.
 */
package mvp.model.bean.news;

import java.util.List;

public class NewsFeedListWrapper {

    private int ttlcnt;

    private List<NewsFeedInfo> result;

    public List<NewsFeedInfo> getResult() {
        return result;
    }

    public void setResult(List<NewsFeedInfo> result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }
}
