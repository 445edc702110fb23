/*
 * Builds a close request for one meeting, made of the meeting ID and the current user's uid, and
 * returns the repository's closeMeet observable.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class CloseMeetingU extends UseCase {


    String mid;

    public CloseMeetingU(String mid) {
        this.mid = mid;
    }

    /**
     * The uid is fetched from UserInfo each time this runs, so a request built after a user switch
     * carries the new uid.
     */
    @Override
    protected Observable buildUseCaseObservable() {

        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                mid);

        return RestRepository.getInstance().closeMeet(body);
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("mid")
        String mid;

        public Body(String uid, String mid) {
            this.uid = uid;
            this.mid = mid;
        }
    }
}
