/*
 * Sends a token together with the signed-in user's uid to RestRepository.tokenPush, serialized as
 * uid and token.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 更新token
 */
public class TokenPushU extends UseCase{
    private String token;
    public TokenPushU(String token){
        this.token = token;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // UserInfo.getUserInfo() is used without a null check, so it needs a signed-in user at
        // build time.
        return RestRepository.getInstance().tokenPush(new Body(UserInfo.getUserInfo().getUid(), token));
    }
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("token")
        String token;
        public Body(String uid, String token){
            this.uid = uid;
            this.token = token;
        }
    }
}
