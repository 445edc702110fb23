/*
 * Builds one classification request: the constructor stores the kind, and each build of the
 * observable pairs it with the uid of the user logged in at that moment, wrapped in a Body for
 * RestRepository.classification.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the classification list of one kind, e.g. "ask", "user", "deal", "dealpay",
 * "training" or "workcontent".
 */
public class ClassificationU extends UseCase {

    /**
     * Sent unchanged as the JSON field type; it is set once, with no setter.
     */
    String type;

    public ClassificationU(String type) {
        this.type = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().classification(
                new Body(UserInfo.getUserInfo().getUid(), type));
    }

    /**
     * JSON request body; SerializedName keeps the keys uid and type.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("type")
        String type;

        public Body(String uid, String type) {
            this.uid = uid;
            this.type = type;
        }
    }
}
