/*
 * Bean holding a list of ZanShang entries together with a total count and a total credit sum.
 * getTotal and setTotal read and write total_num; getTotalCredit and setTotalCredit read and write
 * total_credit.
 */
package mvp.model.bean.attend;

import java.util.List;

public class ZanShangWrapper {

    /**
     * total_num : 总数
     * total_credit : 总共奖励多少个积分
     */

    private int total_num = 0;
    /**
     * Both totals start at 0, so an object whose totals were never set reports zero, not an unset
     * value.
     */
    private int total_credit = 0;

    private List<ZanShang> list;

    public int getTotal() {
        return total_num;
    }

    public void setTotal(int total) {
        this.total_num = total;
    }

    public int getTotalCredit() {
        return total_credit;
    }

    public void setTotalCredit(int total) {
        this.total_credit = total;
    }

    public List<ZanShang> getList() {
        return list;
    }

    public void setList(List<ZanShang> list) {
        this.list = list;
    }

}
