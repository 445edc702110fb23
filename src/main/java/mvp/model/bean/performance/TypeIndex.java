package mvp.model.bean.performance;

/**
 * An index an appeal is about, with the assessor (eid) whose score is appealed.
 */
public class TypeIndex {

    private String eid;
    private String index;
    private String type;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
