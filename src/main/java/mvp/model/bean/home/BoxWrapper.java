/*
 * Holds a list of GameBox entries plus an exchg_status code; the list can be replaced after
 * parsing through setList.
 */
package mvp.model.bean.home;

import java.util.List;

public class BoxWrapper {

    private int exchg_status;

    private List<GameBox> list;

    public int getExchg_status() {
        return exchg_status;
    }

    public List<GameBox> getList() {
        return list;
    }
    public void setList(List<GameBox> list) {
        this.list = list;
    }
}
