package mvp.model.bean.shop;

/**
 * One recharge package. When status is 1 the package is on offer: discount is in tenths (8 means
 * 80 % of money) and type is the offer label.
 */
public class PayMainList {

    private int credit;
    private int money;
    private int status;
    private int discount;
    private String type;

    public int getCredit() {
        return credit;
    }

    public int getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public int getDiscount() {
        return discount;
    }

    public String getType() {
        return type;
    }
}
