/*
 * Creates a payment plan attached to a deal, identified by did, for the logged-in user. The
 * constructor fixes all values, and buildUseCaseObservable adds the current uid and sends a Body
 * through RestRepository.addPayPlan. Response reads the id the server returns.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 新增付款计划
 */

public class AddPayPlanU extends UseCase{

    String comment = "";
    /**
     * Unlike AddDealPlanU, where amount is a String, amount is an int here and is sent as a JSON
     * number.
     */
    int amount;
    int category;
    /**
     * Sent under the key did, the same key AddDealPlanU.Response reads from its reply.
     */
    String did;
    long payts; // 款项收付日期

    public AddPayPlanU(String did,long payts,int amount,
                        int category,String comment) {
        this.amount = amount;
        this.category = category;
        this.comment = comment;
        this.did = did;
        this.payts = payts;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().addPayPlan(new Body(
                UserInfo.getUserInfo().getUid(),did,payts,amount,category,comment
        ));
    }

    public static class Response{
        /**
         * The reply's dpid is stored in a field named did and returned by getPpid.
         */
        @SerializedName("dpid")
        String did;
        public String getPpid(){
            return did;
        }
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("amount")
        int amount;
        @SerializedName("category")
        int category;
        @SerializedName("comment")
        String comment;
        @SerializedName("did")
        String did;
        @SerializedName("payts")
        long payts;


        public Body(String uid,String did,long payts,int amount, int category, String comment) {
            this.uid = uid;
            this.amount = amount;
            this.category = category;
            this.comment = comment;
            this.did = did;
            this.payts = payts;
        }
    }
}
