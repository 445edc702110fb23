/*
 * Invites an array of user IDs to one meeting by sending them, together with the meeting ID and
 * the current user's uid, to the repository's inviteMeet call.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class InviteMeetingU extends UseCase {

    String mid;
    String[] members;


    public InviteMeetingU(String mid, String[] members) {
        this.mid = mid;
        this.members = members;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                mid,
                members);

        return RestRepository.getInstance().inviteMeet(body);
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("mid")
        String mid;
        /**
         * The Java field is named members, but it is serialized under the key "adds". That is the
         * same key AddRemoveMemberU's body uses for its array.
         */
        @SerializedName("adds")
        String[] members;

        public Body(String uid, String mid, String[] members) {
            this.uid = uid;
            this.mid = mid;
            this.members = members;
        }
    }
}
