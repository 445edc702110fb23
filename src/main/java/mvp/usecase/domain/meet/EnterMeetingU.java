/*
 * Sends an enter request for one meeting, carrying the meeting ID and the current user's uid, to
 * the repository's enterMeet call.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class EnterMeetingU extends UseCase {

    String mid;

    public EnterMeetingU(String mid) {
        this.mid = mid;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                mid);

        return RestRepository.getInstance().enterMeet(body);
    }

    /**
     * Serialized as a JSON object with the keys uid and mid; the uid is taken from UserInfo when
     * the observable is built.
     */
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
