/*
 * Toggles the praise on one post by sending its qid, the caller's current state off and the
 * logged-in uid to RestRepository.chatterPraise. off is never flipped after a call and has no
 * setter, so the next toggle needs a new instance with the new state.
 */
package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Praises the post qid, or takes the praise back. off is the current state: 0 (not praised yet)
 * praises, 1 withdraws.
 */
public class ChatterPraiseU extends UseCase {

    String qid;
    /**
     * Passed through unchanged as the JSON field off.
     */
    int off;

    public ChatterPraiseU(String qid, int off) {
        this.qid = qid;
        this.off = off;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().chatterPraise(
                new Body(UserInfo.getUserInfo().getUid(), qid, off));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("qid")
        String qid;
        @SerializedName("off")
        int off;

        public Body(String uid, String qid, int off) {
            this.uid = uid;
            this.qid = qid;
            this.off = off;
        }
    }
}
