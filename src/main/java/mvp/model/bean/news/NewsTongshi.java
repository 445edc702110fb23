/*
 * Pairs an int ttlcnt with a NewsTongshiResult list held in result; both are returned as set, and
 * result stays null until setResult runs.
 */
package mvp.model.bean.news;

import java.util.List;

public class NewsTongshi {

    private int ttlcnt;

    private List<NewsTongshiResult> result;

    public List<NewsTongshiResult> getResult() {
        return result;
    }

    public void setResult(List<NewsTongshiResult> result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }
}
