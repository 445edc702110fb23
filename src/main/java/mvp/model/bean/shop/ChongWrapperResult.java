package mvp.model.bean.shop;

/**
 * One recharge record of ChongWrapper. create_time is held in seconds and returned in
 * milliseconds; status 0 is awaiting payment, 1 failed and 2 paid out.
 */
public class ChongWrapperResult {

    private int credit;
    private int total_fee;
    private long create_time;
    private int status;

    public int getCredit() {
        return credit;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public long getCreate_time() {
        return create_time * 1000;
    }

    public int getStatus() {
        return status;
    }
}
