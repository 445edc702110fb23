/*
 * Holds a WeikeLstWrapper2 result, which carries WeiKe data plus banner entries, alongside an
 * integer ttlcnt. The accessors store and return values unchanged.
 */
package mvp.model.bean.category;

public class WeikeLstWrapper {
    WeikeLstWrapper2 result;
    int ttlcnt;

    public WeikeLstWrapper2 getResult() {
        return result;
    }

    public void setResult(WeikeLstWrapper2 result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }


}
