/*
 * Serializable holder that pairs a WeikeChnWrapper2 result, which carries the WeiKe list, with an
 * integer ttlcnt. Both fields are plain get/set values with no checks.
 */
package mvp.model.bean.category;

import java.io.Serializable;

public class WeikeChnWrapper implements Serializable{
    WeikeChnWrapper2 result;
    int ttlcnt;

    public WeikeChnWrapper2 getResult() {
        return result;
    }

    public void setResult(WeikeChnWrapper2 result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }
}
