/*
 * Submits a plan tied to the id in dpid. The constructor fixes every value, and setDpid can change
 * the id afterwards. buildUseCaseObservable sends them with the uid from UserInfo through
 * RestRepository's setPayPlan.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SetPayPlanU extends UseCase {
    /**
     * The fields are package-private, so other classes in this package can change them after
     * construction as well.
     */
    int amount;//收款目标
    int category;//类别
    String comment = "";
    String dpid;
    long payts;
    public SetPayPlanU( String dpid, long payts,int amount,
                        int category, String comment) {
        this.amount = amount;
        this.category = category;
        this.comment = comment;
        this.dpid = dpid;
        this.payts = payts;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setPayPlan(
                new Body(UserInfo.getUserInfo().getUid(), dpid, payts, amount, category
                        , comment));
    }


    public static class Body {
        /**
         * The second parameter receives dpid from buildUseCaseObservable. It is stored in the
         * field named did but serialized under the key "dpid".
         */
        public Body(String uid, String did, long payts, int amount, int category, String comment) {
            this.uid = uid;
            this.amount = amount;
            this.category = category;
            this.comment = comment;
            this.did = did;
            this.payts = payts;
        }

        @SerializedName("uid")
        String uid;
        @SerializedName("amount")
        int amount;//收款目标
        @SerializedName("category")
        int category;//类别
        @SerializedName("comment")
        String comment;
        @SerializedName("dpid")
        String did; //交易编号
        @SerializedName("payts")
        long payts;//付款日期
    }

}
