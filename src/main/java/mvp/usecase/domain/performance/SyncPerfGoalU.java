/*
 * Sends a single pgid, fixed at construction, with the uid from UserInfo through RestRepository's
 * syncPerfGoal. Sending a different pgid needs a new instance.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SyncPerfGoalU extends UseCase {
    private String pgid;


    public SyncPerfGoalU(String pgid) {
        this.pgid = pgid;
    }


    /**
     * The uid is read when the request is built, so it reflects UserInfo at that moment rather
     * than at construction.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().syncPerfGoal(
                new Body(UserInfo.getUserInfo().getUid(), pgid));
    }


    public static class Body {
        public Body(String uid, String pgid) {
            this.uid = uid;
            this.pgid = pgid;
        }

        @SerializedName("uid")
        String uid;
        @SerializedName("pgid")
        String pgid; //绩效目标id
    }

}
