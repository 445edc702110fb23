package mvp.model.bean.shop;

import java.util.List;

import mvp.model.bean.user.UserDetail;

/**
 * Recharge screen data: the user, the bound phone (empty when none), the current credit, the
 * credits given per yuan and the recharge packages.
 */
public class PayMain {

    private UserDetail user;
    private String phone;
    private int credit;
    private int ratio;
    private List<PayMainList> list;

    public UserDetail getUser() {
        return user;
    }

    public String getPhone() {
        return phone;
    }

    public int getCredit() {
        return credit;
    }

    public int getRatio() {
        return ratio;
    }

    public List<PayMainList> getList() {
        return list;
    }
}
