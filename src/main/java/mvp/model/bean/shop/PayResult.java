package mvp.model.bean.shop;

import com.google.gson.annotations.SerializedName;

/**
 * Prepaid order returned before paying. The fields are those a WeChat PayReq needs; for Alipay
 * appid carries the signed order string.
 */
public class PayResult {

    @SerializedName("appid")
    String appid;
    @SerializedName("partnerid")
    String partnerid;
    @SerializedName("prepayid")
    String prepayid;
    @SerializedName("package")
    String packages;
    @SerializedName("noncestr")
    String noncestr;
    @SerializedName("timestamp")
    String timestamp;
    @SerializedName("sign")
    String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
