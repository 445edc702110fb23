/*
 * Builds a request for RestRepository.dellabel that pairs one label id with the current user's uid
 * and returns that call's Observable.
 */
package mvp.usecase.domain.tag;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TagDelU extends UseCase {


    String id;
    public TagDelU(String id) {
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().dellabel(
                new Body(UserInfo.getUserInfo().getUid(), id));
    }


    /**
     * Gson serializes this as the keys uid and id; the uid is fetched from UserInfo each time the
     * observable is built.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("id")
        String id;

        public Body(String uid, String id) {
            this.uid = uid;
            this.id = id;
        }

    }
}
