/*
 * Requests RestRepository.dspDealPlan with the current user's uid and the id passed to the
 * constructor, and returns the resulting Observable.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DspDealPlanU extends UseCase {


    private String ppid;

    public DspDealPlanU(String ppid) {
        this.ppid = ppid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().dspDealPlan(new DspDealPlanU.Body(UserInfo.getUserInfo().getUid(), ppid));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        /**
         * Although the id is held in a field called ppid, it is written under the JSON key "did".
         */
        @SerializedName("did")
        String ppid;


        public Body(String uid, String pgid) {
            this.uid = uid;
            this.ppid = pgid;
        }
    }

}
