/*
 * Holds a NewsFeedFollowUser_list list and an int count behind accessors named like the other news
 * wrappers.
 */
package mvp.model.bean.news;

import java.util.List;

public class NewsFollweUserWrapper {

    private int count;

    private List<NewsFeedFollowUser_list> list;

    /**
     * The result accessors read and write the list field, and the ttlcnt accessors read and write
     * count.
     */
    public List<NewsFeedFollowUser_list> getResult() {
        return list;
    }

    public void setResult(List<NewsFeedFollowUser_list> result) {
        this.list = result;
    }

    public int getTtlcnt() {
        return count;
    }

    public void setTtlcnt(int ttlcnt) {

        this.count = ttlcnt;
    }
}
