/*
 * Sends a notify request for one meeting, carrying the meeting ID, a zoom_id string and the
 * current user's uid, to the repository's notifyMember call.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NotifyMeetingU extends UseCase {

    String mid;
    String zoom_id;

    public NotifyMeetingU(String mid, String zoom_id) {
        this.mid = mid;
        this.zoom_id = zoom_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // The uid is taken from UserInfo at this point, and the two constructor values are passed
        // on unchanged.
        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                mid,
                zoom_id);

        return RestRepository.getInstance().notifyMember(body);
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("mid")
        String mid;
        /**
         * Serialized under "zoom_id", matching the Java field name; this class does not check the
         * value.
         */
        @SerializedName("zoom_id")
        String zoom_id;

        public Body(String uid, String mid, String zoom_id) {
            this.uid = uid;
            this.mid = mid;
            this.zoom_id = zoom_id;
        }
    }
}
