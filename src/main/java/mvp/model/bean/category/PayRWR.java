package mvp.model.bean.category;

import java.util.List;

/**
 * A page of monthly pay slips.
 */
public class PayRWR {

    private List<PayRWRList> list;

    public List<PayRWRList> getList() {
        return list;
    }
}
