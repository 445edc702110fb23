/*
 * Sends a delete for one post: the qid given at construction and the uid of the user logged in
 * when the observable is built go as a Body to RestRepository.chatterDel.
 */
package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Deletes the current user's post qid with its comments.
 */
public class ChatterDelU extends UseCase {

    String qid;

    public ChatterDelU(String qid) {
        this.qid = qid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().chatterDel(
                new Body(UserInfo.getUserInfo().getUid(), qid));
    }

    /**
     * Fields map to the JSON keys uid and qid.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("qid")
        String qid;

        public Body(String uid, String qid) {
            this.uid = uid;
            this.qid = qid;
        }
    }
}
