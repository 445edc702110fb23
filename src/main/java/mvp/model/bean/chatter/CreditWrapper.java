/*
 * Gson model for a list of credit entries. list maps to CreditPerson2 records and ttl maps to an
 * int count. Each CreditPerson2 carries an employee id, a circle level, an image URL, an eid and a
 * timestamp, and getTs converts the stored timestamp when it is read.
 */
package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditWrapper {
    public List<CreditPerson2> getCreditPerson2s() {
        return creditPerson2s;
    }

    @SerializedName("list")
    List<CreditPerson2> creditPerson2s;
    @SerializedName("ttl")
    int ttl;
    /**
     * Static nested class, so instances can be created without an enclosing CreditWrapper.
     */
    public static class CreditPerson2{

        @SerializedName("employee_id")
        String employee_id;
        @SerializedName("circle_lv")int circle_lv;
        @SerializedName("imgurl")
        String imgurl;
        @SerializedName("eid")
        String eid;

        public String getEmployee_id() {
            return employee_id;
        }

        public int getCircle_lv() {
            return circle_lv;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        // Stored in seconds, returned in milliseconds
        public long getTs() {
            // For example, a ts of 1500 gives 1500000. The multiply is done in long, so typical
            // epoch-second values do not overflow.
            return ts*1000;
        }

        /**
         * Takes seconds, the same unit as the JSON field, not the milliseconds that getTs returns.
         */
        public void setTs(long ts) {
            this.ts = ts;
        }

        @SerializedName("ts")
        long ts;

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }
    }
}
