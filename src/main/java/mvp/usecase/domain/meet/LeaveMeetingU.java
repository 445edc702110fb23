/*
 * Sends a leave request for one meeting, made of the meeting ID and the current user's uid,
 * through the repository's leaveMeet call.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class LeaveMeetingU extends UseCase {

    String mid;

    public LeaveMeetingU(String mid) {
        this.mid = mid;
    }

    /**
     * The uid comes from UserInfo at build time, not at construction, so it reflects the user
     * logged in when the request is built.
     */
    @Override
    protected Observable buildUseCaseObservable() {

        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                mid);

        return RestRepository.getInstance().leaveMeet(body);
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
