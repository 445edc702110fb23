/*
 * Holds a list of HonorRankResult entries, a separate HonorRankMe entry and an integer total
 * count. Each has a plain getter and setter with no further logic.
 */
package mvp.model.bean.shop;

import java.util.List;

public class HonorRank {

    private int ttlcnt;
    private HonorRankMe me;
    private List<HonorRankResult> result;

    public List<HonorRankResult> getResult() {
        return result;
    }

    public void setResult(List<HonorRankResult> result) {
        this.result = result;
    }

    public HonorRankMe getMe() {
        return me;
    }

    public void setMe(HonorRankMe me) {
        this.me = me;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }


}
