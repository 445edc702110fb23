/*
 * Wraps one micro class detail under a result field.
 */
package mvp.model.bean.category;

/**
 * 微课详细内容
 */

public class MicroClassDetailsBeanWR {


    MicroClassDetailsBean result;

    public MicroClassDetailsBean getResult() {
        return result;
    }
}
