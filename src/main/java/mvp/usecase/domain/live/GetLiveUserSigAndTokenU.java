package mvp.usecase.domain.live;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the live SDK login (user sig and token) of the current user.
 */
public class GetLiveUserSigAndTokenU extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getLiveUserSigAndToken(
                new Body(UserInfo.getUserInfo().getUid()));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        public Body(String uid) {
            this.uid = uid;
        }
    }
}
