/*
 * Posts month and reason for the current user to fuhePayRoll. Both strings are fixed at
 * construction and are joined with the uid in a Body when the observable is built.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class PayRFuheU extends UseCase {

    String month;
    String reason;

    public PayRFuheU(String month,String reason) {
        this.month = month;
        this.reason = reason;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Body body = new Body(UserInfo.getUserInfo().getUid(),month,reason);
        return RestRepository.getInstance().fuhePayRoll(body);
    }

    /**
     * Gson body with the keys uid, month and reason; a null reason is passed through without
     * checks.
     */
    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("month")
        String month;
        @SerializedName("reason")
        String reason;

        public Body(String uid,String month,String reason) {
            this.uid = uid;
            this.month = month;
            this.reason = reason;
        }
    }
}
