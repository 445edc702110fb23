/*
 * Sends one pfid, fixed at construction, with the uid from UserInfo through RestRepository's
 * whyPerfAct.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WhyPerfActU extends UseCase {
    private String pfid;
   public WhyPerfActU(String pfid) {
        this.pfid = pfid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().whyPerfAct(
                new Body(UserInfo.getUserInfo().getUid() ,pfid));
    }


    /**
     * Payload with the keys uid and pfid, in the order the call passes them.
     */
    public static class Body {
        public Body(String uid, String pfid) {
            this.uid = uid;
            this.pfid = pfid;
        }
        @SerializedName("uid")
        String uid;
        @SerializedName("pfid")
        String  pfid;
    }

}
