package mvp.model.bean.shop;

import java.util.List;

/**
 * Both lists start as null and have no setters, so callers must handle null as well as empty.
 */
public class Honor {

    private List<DoneBean> done;

    private List<DoneBean> todo;

    public List<DoneBean> getDone() {
        return done;
    }

    public List<DoneBean> getTodo() {
        return todo;
    }

}
