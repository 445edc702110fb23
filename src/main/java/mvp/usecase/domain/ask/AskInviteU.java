/*
 * Sends an ask invitation for the current user: buildUseCaseObservable puts the user's uid, the
 * stored aid and ateids into a Body and passes it to RestRepository.inviteAsk. Gson writes each
 * Body field under its SerializedName key.
 */
package mvp.usecase.domain.ask;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class AskInviteU extends UseCase {

    String mAid;
    String ateids;
    public AskInviteU(String aid, String ateids) {
        this.mAid = aid;
        this.ateids = ateids;
    }

    @Override protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().inviteAsk(
                new Body(UserInfo.getUserInfo().getUid(), mAid,  ateids));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("aid")
        String aid;
        @SerializedName("ateids")
        String ateids;

        public Body(String uid, String aid, String ateids) {
            this.uid = uid;
            this.aid = aid;
            this.ateids = ateids;
        }
    }
}
