/*
 * Requests the details of one meeting by sending its ID with the current user's uid to the
 * repository's viewMeeting call.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DetailMeetingU extends UseCase {

    String mid;

    public DetailMeetingU(String mid) {
        this.mid = mid;
    }

    /**
     * Returns a raw Observable, so the type it emits is fixed by viewMeeting in the repository and
     * not here.
     */
    @Override
    protected Observable buildUseCaseObservable() {

        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                mid);

        return RestRepository.getInstance().viewMeeting(body);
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
