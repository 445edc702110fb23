/*
 * Passes the current user's uid and the did given to the constructor to RestRepository.dspPayPlan,
 * and returns its Observable.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DspPayPlanU extends UseCase {


    private String did;

    public DspPayPlanU(String did) {
        this.did = did;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().dspPayPlan(new DspPayPlanU.Body(UserInfo.getUserInfo().getUid(), did));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        /**
         * The Body field is named ppid, yet it carries the outer class's did, and Gson writes it
         * as "did".
         */
        @SerializedName("did")
        String ppid;


        public Body(String uid, String pgid) {
            this.uid = uid;
            this.ppid = pgid;
        }
    }

}
