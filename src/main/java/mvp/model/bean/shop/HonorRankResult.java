/*
 * Read-only row of the honor ranking: employee id, name, image URL and honor count. It offers
 * getters only.
 */
package mvp.model.bean.shop;

/**
 * One row of the honor ranking.
 */
public class HonorRankResult {

    private String employee_id;
    private String name;
    private String imgurl;
    private int cnt;

    public String getEmployee_id() {
        return employee_id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getCnt() {
        return cnt;
    }
}
