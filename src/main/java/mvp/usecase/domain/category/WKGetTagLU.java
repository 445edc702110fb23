/*
 * Sends the current uid in a one-field Body to RestRepository.wkGetTagL; the uid is read from
 * UserInfo at each build, and the use case itself holds no state.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the tag list a micro class can be filed under.
 */
public class WKGetTagLU extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().wkGetTagL(new Body(UserInfo.getUserInfo().getUid()));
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
