package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Comments on the post qid. whom is the employee id of the comment's writer when this is a reply
 * to that comment, else null; an anonymous comment hides its writer.
 */
public class ChatterCommentU extends UseCase {

    String qid;
    String content;
    String whom;
    boolean anonymous;

    public ChatterCommentU(String qid, String content, String whom, boolean anonymous) {
        this.qid = qid;
        this.content = content;
        this.whom = whom;
        this.anonymous = anonymous;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().chatterComment(new Body(UserInfo.getUserInfo().getUid(),
                qid, content, whom, anonymous ? 1 : 0));
    }

    /**
     * A null whom is left out of the JSON.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("qid")
        String qid;
        @SerializedName("content")
        String content;
        @SerializedName("whom")
        String whom;
        @SerializedName("anonymous")
        int anonymous;

        public Body(String uid, String qid, String content, String whom, int anonymous) {
            this.uid = uid;
            this.qid = qid;
            this.content = content;
            this.whom = whom;
            this.anonymous = anonymous;
        }
    }
}
