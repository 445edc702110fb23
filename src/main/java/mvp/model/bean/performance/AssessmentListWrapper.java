/*
 * Pairs an int ttlcnt with an AssessmentEntity list held in result; both are returned as set, and
 * result stays null until setResult runs.
 */
package mvp.model.bean.performance;

import java.util.List;

public class AssessmentListWrapper {
    private int ttlcnt;
    private List<AssessmentEntity> result;

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }

    public List<AssessmentEntity> getResult() {
        return result;
    }

    public void setResult(List<AssessmentEntity> result) {
        this.result = result;
    }
}
