package mvp.model.bean.performance;

/**
 * One goal in the goal catalog. part "1" is a department goal (its children open under pgid), "2" a
 * personal goal. category "1" task (desc), "2" deal amount, "3" payment amount, where target_value
 * of target_base is reached.
 */
public class GoalsCatalogEntity {

    private String pgid;
    private String part;
    private String title;
    private String category;
    private String desc;
    private int target_value;
    private int target_base;
    /**
     * The person in charge: name, avatar, department and role.
     */
    private String name;
    private String imgurl;
    private String dpt_user;
    private String role;
    /**
     * The department the goal belongs to.
     */
    private String dptname;

    public String getPgid() {
        return pgid;
    }

    public void setPgid(String pgid) {
        this.pgid = pgid;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTarget_value() {
        return target_value;
    }

    public void setTarget_value(int target_value) {
        this.target_value = target_value;
    }

    public int getTarget_base() {
        return target_base;
    }

    public void setTarget_base(int target_base) {
        this.target_base = target_base;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDpt_user() {
        return dpt_user;
    }

    public void setDpt_user(String dpt_user) {
        this.dpt_user = dpt_user;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDptname() {
        return dptname;
    }

    public void setDptname(String dptname) {
        this.dptname = dptname;
    }
}
