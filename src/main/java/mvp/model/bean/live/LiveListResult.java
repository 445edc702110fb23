/*
 * Holds an int permission, an int ttlcnt and a list of LiveListItemBean entries, each read and
 * written through plain getters and setters with no checks.
 */
package mvp.model.bean.live;

import java.util.List;

public class LiveListResult {

    private int permission;
    private int ttlcnt;

    /**
     * Stays null until setList is called, and getList returns this same list reference.
     */
    private List<LiveListItemBean> list;

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }

    public List<LiveListItemBean> getList() {
        return list;
    }

    public void setList(List<LiveListItemBean> list) {
        this.list = list;
    }
}
