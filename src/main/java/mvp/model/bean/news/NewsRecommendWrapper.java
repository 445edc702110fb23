/*
 * Pairs a list of NewsRecommendWrapperResult with an int ttlcnt; both are returned exactly as set,
 * and result stays null until setResult runs.
 */
package mvp.model.bean.news;

import java.util.List;

public class NewsRecommendWrapper {

    private List<NewsRecommendWrapperResult> result;
    private int ttlcnt;

    public List<NewsRecommendWrapperResult> getResult() {
        return result;
    }

    public void setResult(List<NewsRecommendWrapperResult> result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }


}
