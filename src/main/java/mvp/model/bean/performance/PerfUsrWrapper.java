/*
 * Pairs a total count ttlcnt with a list of PerfUsrEntity results; the count is stored as given,
 * not derived from the list, so the two may differ.
 */
package mvp.model.bean.performance;

import java.util.List;

public class PerfUsrWrapper {

    private int ttlcnt;
    private List<PerfUsrEntity> result;

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }

    public List<PerfUsrEntity> getResult() {
        return result;
    }

    public void setResult(List<PerfUsrEntity> result) {
        this.result = result;
    }

}
