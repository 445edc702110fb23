/*
 * Wraps a WKMe2Wrapper2 result together with its ttlcnt total count, each with a getter and a
 * setter.
 */
package mvp.model.bean.category;

public class WKMe2Wrapper {

    WKMe2Wrapper2 result;
    int ttlcnt;

    public WKMe2Wrapper2 getResult() {
        return result;
    }

    public void setResult(WKMe2Wrapper2 result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }
}
