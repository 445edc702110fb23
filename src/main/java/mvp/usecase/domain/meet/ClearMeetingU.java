/*
 * Wraps a meeting ID and the current user's uid in a body that Gson serializes, and hands it to
 * the repository's clearMeet call.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ClearMeetingU extends UseCase {

    String mid;

    public ClearMeetingU(String mid) {
        this.mid = mid;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                mid);

        return RestRepository.getInstance().clearMeet(body);
    }

    /**
     * Gson writes these fields under the keys uid and mid; because of SerializedName, renaming a
     * Java field leaves the JSON key unchanged.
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
