/*
 * Plain holder for one subordinate's employee id, name, image URL, department and role. The fields
 * are reached only through getters and setters, with no checks.
 */
package mvp.model.bean.performance;

/**
 * A subordinate of the user: employee id, name, avatar, department and role.
 */
public class XiaShu {

    private String eid;
    private String name;
    /**
     * Image URL kept as a string; nothing checks that it is well formed.
     */
    private String imgurl;
    private String dpt;
    private String role;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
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

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
