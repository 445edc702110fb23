/*
 * Bean for one entry carrying credits, an eid, an image, a name, a department name and a time,
 * with a getter and setter for each.
 */
package mvp.model.bean.attend;

public class ZanShang {

    private int credit;
    private String eid;
    private String img;
    private String name;
    /**
     * 部门的名字
     */
    private String dpt;
    private long time;

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored time times 1000; setTime stores its argument unscaled.
     */
    public long getTime() {
        return time * 1000;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDpt() {
        return dpt;
    }

    /**
     * Writes the argument into dpt; the parameter named credit does not touch the credit field.
     */
    public void setDpt(String credit) {
        this.dpt = credit;
    }

}
