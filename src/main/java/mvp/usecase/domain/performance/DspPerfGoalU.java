/*
 * Sends the current user's uid and the pgid given to the constructor to
 * RestRepository.dspPerfGoal, and returns the Observable it produces.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DspPerfGoalU extends UseCase {


    private String pgid;

    public DspPerfGoalU(String pgid) {
        this.pgid = pgid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only the uid is read at build time; pgid has no setter, so it cannot change after
        // construction.
        return RestRepository.getInstance().dspPerfGoal(new DspPerfGoalU.Body(UserInfo.getUserInfo().getUid(), pgid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("pgid")
        String pgid;


        public Body(String uid, String pgid) {
            this.uid = uid;
            this.pgid = pgid;
        }
    }

}
