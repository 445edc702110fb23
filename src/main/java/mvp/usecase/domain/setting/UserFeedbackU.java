/*
 * Submits feedback text. buildUseCaseObservable pairs the signed-in user's uid with the content in
 * a Body, serialized as uid and content, for RestRepository.sendFeedback.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 意见反馈
 */
public class UserFeedbackU extends UseCase{
    String mContent;
    public UserFeedbackU(String content){
        this.mContent = content;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The user info lookup has no null check, so a signed-in user must exist when this is
        // built.
        return RestRepository.getInstance().sendFeedback(new Body(UserInfo.getUserInfo().getUid(), mContent));
    }
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("content")
        String content;
        public Body(String uid, String content){
            this.uid = uid;
            this.content = content;
        }
    }
}
