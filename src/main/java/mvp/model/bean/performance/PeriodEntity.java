/*
 * Holds two target/achieved pairs, one for deal and one for dealpay, as plain ints with getters
 * and setters and no logic of their own; any progress figure, such as 30 achieved against 40
 * targeted giving 75%, has to be computed by callers.
 */
package mvp.model.bean.performance;

public class PeriodEntity {

    private int deal_target;

    private int deal_achieved;

    private int dealpay_target;

    private int dealpay_achieved;

    public int getDeal_target() {
        return deal_target;
    }

    public void setDeal_target(int deal_target) {
        this.deal_target = deal_target;
    }

    public int getDeal_achieved() {
        return deal_achieved;
    }

    public void setDeal_achieved(int deal_achieved) {
        this.deal_achieved = deal_achieved;
    }

    public int getDealpay_target() {
        return dealpay_target;
    }

    public void setDealpay_target(int dealpay_target) {
        this.dealpay_target = dealpay_target;
    }

    public int getDealpay_achieved() {
        return dealpay_achieved;
    }

    public void setDealpay_achieved(int dealpay_achieved) {
        this.dealpay_achieved = dealpay_achieved;
    }
}
