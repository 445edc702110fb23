/*
 * Sends an answer to the question aid. Building the observable packs the current user's uid, aid
 * and content into a Body and returns the observable from the shared RestRepository.
 */
package mvp.usecase.domain.ask;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Answers the question aid with content.
 */
public class AskAnswerU extends UseCase {

    String aid;
    String content;

    public AskAnswerU(String aid, String content) {
        this.aid = aid;
        this.content = content;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is read from UserInfo when the observable is built, not when the use case is
        // created.
        return RestRepository.getInstance().askAnswer(
                new Body(UserInfo.getUserInfo().getUid(), aid, content));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("aid")
        String aid;
        @SerializedName("content")
        String content;

        public Body(String uid, String aid, String content) {
            this.uid = uid;
            this.aid = aid;
            this.content = content;
        }
    }
}
