/*
 * Queries payResult with the current uid, a total-fee string and a pay type. The pay type is
 * chosen from a boolean passed at construction.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class PayPollU extends UseCase{
    /**
     * The only constructor always assigns this, so the initializer value never survives
     * construction.
     */
    boolean weixin = true;
    /**
     * This is kept as a String and sent without parsing, so its format is whatever the caller
     * passes.
     */
    String total_fee;

    public PayPollU(String total_fee, boolean weixin) {
        this.total_fee = total_fee;
        this.weixin = weixin;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // True maps to "wxpay" and false to "alipay", so no other pay_type can come from this
        // class.
        return RestRepository.getInstance().payResult(new Body(UserInfo.getUserInfo().getUid(), total_fee, weixin ? "wxpay" : "alipay"));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("total_fee")
        String total_fee;
        @SerializedName("pay_type")
        String pay_type;

        public Body(String uid, String total_fee, String pay_type) {
            this.uid = uid;
            this.total_fee = total_fee;
            this.pay_type = pay_type;
        }
    }
}
