package mvp.model.bean.performance;

import java.util.List;

import mvp.model.bean.task.TaskDoc;

/**
 * A deal with its payments: the deal (did) made by employee_id with client for amount at dealts,
 * and the payments received on it.
 */
public class HuiKuan {

    private String did;
    private String employee_id;
    private String client;
    private int amount;
    /**
     * Seconds; getDealts returns milliseconds.
     */
    private long dealts;
    private List<PayBean> pay;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getDealts() {
        return dealts * 1000;
    }

    public void setDealts(long dealts) {
        this.dealts = dealts;
    }

    public List<PayBean> getPay() {
        return pay;
    }

    public void setPay(List<PayBean> pay) {
        this.pay = pay;
    }

    /**
     * One payment of the deal: when (payts), how much (amount), of which payment type (category,
     * the tag of a "dealpay" classification), a remark and attached files.
     */
    public static class PayBean {

        private String dpid;
        /**
         * Seconds: setTime takes seconds, getTime returns milliseconds.
         */
        private long payts;
        private int amount;
        private int category;
        private String comment;
        private List<TaskDoc> apd;
        /**
         * Row number on the edit screen; not part of the JSON.
         */
        private transient int localId;

        public String getDpid() {
            return dpid;
        }

        public void setDpid(String dpid) {
            this.dpid = dpid;
        }

        public long getTime() {
            return payts * 1000;
        }

        public void setTime(long payts) {
            this.payts = payts;
        }

        public int getMoney() {
            return amount;
        }

        public void setMoney(int amount) {
            this.amount = amount;
        }

        public int getTag() {
            return category;
        }

        public void setTag(int category) {
            this.category = category;
        }

        public String getMark() {
            return comment;
        }

        public void setMark(String comment) {
            this.comment = comment;
        }

        public List<TaskDoc> getApd() {
            return apd;
        }

        public void setApd(List<TaskDoc> apd) {
            this.apd = apd;
        }

        public int getLocalId() {
            return localId;
        }

        public void setLocalId(int localId) {
            this.localId = localId;
        }
    }
}
