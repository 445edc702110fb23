/*
 * Builds a Body of the current user's uid and the ppid given at construction, hands it to
 * RestRepository.dspPerfPlan and returns its Observable.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DspPerPlanU extends UseCase {


    private String ppid;

    public DspPerPlanU(String ppid) {
        this.ppid = ppid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().dspPerfPlan(new Body(UserInfo.getUserInfo().getUid(), ppid));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("ppid")
        String ppid;


        /**
         * The second parameter is named pgid, but it is stored in ppid and sent under the key
         * "ppid".
         */
        public Body(String uid, String pgid) {
            this.uid = uid;
            this.ppid = pgid;
        }
    }

}
