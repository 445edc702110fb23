/*
 * Groups one GoalsCatalogEntity as self, a list of GoalsCatalogEntity as son, and an Up record
 * with two strings, pgid and dptname, all behind plain getters and setters.
 */
package mvp.model.bean.performance;

import java.util.List;

public class GoalsCatalogGroup {

    private GoalsCatalogEntity self;
    private Up up;
    private List<GoalsCatalogEntity> son;

    public GoalsCatalogEntity getSelf() {
        return self;
    }

    public void setSelf(GoalsCatalogEntity self) {
        this.self = self;
    }

    public Up getUp() {
        return up;
    }

    public void setUp(Up up) {
        this.up = up;
    }

    public List<GoalsCatalogEntity> getSon() {
        return son;
    }

    public void setSon(List<GoalsCatalogEntity> son) {
        this.son = son;
    }

    /**
     * A nested static class, so Up instances can be created without a GoalsCatalogGroup; it holds
     * only the pgid and dptname strings.
     */
    public static class Up {

        private String pgid;
        private String dptname;

        public String getPgid() {
            return pgid;
        }

        public void setPgid(String pgid) {
            this.pgid = pgid;
        }

        public String getDptname() {
            return dptname;
        }

        public void setDptname(String dptname) {
            this.dptname = dptname;
        }
    }
}
