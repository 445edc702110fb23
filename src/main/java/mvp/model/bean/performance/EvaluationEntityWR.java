/*
 * Holds a total count and a list of EvaluationEntity items; only the list has accessors.
 */
package mvp.model.bean.performance;

import java.util.List;

public class EvaluationEntityWR {

    private int total;

    private List<EvaluationEntity> list;

    public List<EvaluationEntity> getList() {
        return list;
    }

    public void setList(List<EvaluationEntity> list) {
        this.list = list;
    }
}
