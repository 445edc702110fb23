/*
 * Holds a list of ChongWrapperResult entries together with an integer total count, exposed through
 * plain getters and setters with no further logic.
 */
package mvp.model.bean.shop;

import java.util.List;

public class ChongWrapper {




    private int ttlcnt;
    private List<ChongWrapperResult> result;

    public List<ChongWrapperResult> getResult() {
        return result;
    }

    public void setResult(List<ChongWrapperResult> result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }



}
