/*
 * Requests share information through RestRepository.shareInfo with a body holding just the current
 * uid and the version. setVersion replaces the default "v1" for later builds.
 */
package mvp.usecase.domain.game;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ShareInfoU extends UseCase {
    String version = "v1";

    public ShareInfoU(){}

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each build makes a new Body from the user info available at that moment.
        return RestRepository.getInstance().shareInfo(new Body(UserInfo.getUserInfo().getUid(), version));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("version")
        String version;

        public Body(String uid, String version) {
            this.uid = uid;
            this.version = version;
        }
    }
}
