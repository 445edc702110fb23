/*
 * Builds the /setting/shop request for the current user: each time the observable is built, the
 * logged-in uid is read and wrapped in Body, which Gson writes as a one-key JSON object.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the shop home of the current user: credit and goods.
 */
public class ShopU extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().shop(new Body(UserInfo.getUserInfo().getUid()));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        public Body(String uid) {
            this.uid = uid;
        }
    }
}
