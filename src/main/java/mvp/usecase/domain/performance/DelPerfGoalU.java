/*
 * Wraps the current user's uid and the pgid given at construction into a Body, passes it to
 * RestRepository.delPerfGoal and returns its Observable.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DelPerfGoalU extends UseCase {


    private String pgid;

    public DelPerfGoalU(String pgid) {
        this.pgid = pgid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is fetched from UserInfo on each call rather than stored in a field.
        return RestRepository.getInstance().delPerfGoal(new DelPerfGoalU.Body(UserInfo.getUserInfo().getUid(), pgid));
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
