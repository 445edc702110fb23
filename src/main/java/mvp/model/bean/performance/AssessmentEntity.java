package mvp.model.bean.performance;

/**
 * One performance record waiting for or done by the user's assessment. part 1 assesses a department
 * (dptname), 2 a person (target). category 1 month, 2 quarter, 3 year. type 1 scoring, 2 self
 * assessment, 3 re-assessment; status 0 not done yet, 1 done.
 */
public class AssessmentEntity {

    private String pfid;
    private String title;
    private String desc;
    private int part;
    private String dptname;
    private String target;
    private int category;
    /**
     * yyyy-MM of the first month assessed.
     */
    private String period;
    private int type;
    private int status;

    public String getPfid() {
        return pfid;
    }

    public void setPfid(String pfid) {
        this.pfid = pfid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public String getDptname() {
        return dptname;
    }

    public void setDptname(String dptname) {
        this.dptname = dptname;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
