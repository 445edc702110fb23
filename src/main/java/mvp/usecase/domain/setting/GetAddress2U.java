/*
 * Sends only the uid of the user logged in at build time, as a one-field Body, to
 * RestRepository.getAddress2; the use case holds no fields.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the current user's delivery addresses, the default one first.
 */
public class GetAddress2U extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getAddress2(new Body(UserInfo.getUserInfo().getUid()));
    }

    /**
     * Serialized with the single key uid.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;

        public Body(String uid) {
            this.uid = uid;
        }
    }
}
