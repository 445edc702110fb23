/*
 * Sends a status value for one item through RestRepository.fav_status_toogle. The constructor
 * fixes the String id and setFavorite_status sets the status. Each build wraps the current
 * UserInfo uid with both values in a Body. Response maps the id and favorite_status keys of the
 * reply.
 */
package mvp.usecase.domain.news;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsFavStateToogleU extends UseCase {

    /**
     * Defaults to 0 when setFavorite_status is never called, and that 0 is sent.
     */
    int    favorite_status;
    String id;

    public void setFavorite_status(int favorite_status) {
        this.favorite_status = favorite_status;
    }

    public NewsFavStateToogleU(String id) {
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .fav_status_toogle(new Body(UserInfo.getUserInfo()
                                                                 .getUid(), id, favorite_status));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("id")
        String id;
        @SerializedName("favorite_status")
        int    favorite_status;

        public Body(String uid, String id, int favorite_status) {
            this.uid = uid;
            this.id  = id;
            this.favorite_status = favorite_status;
        }
    }

    public static class Response {
        @SerializedName("id")
        String id;
        /**
         * The JSON key favorite_status fills this field, so getFollow_status returns the reply's
         * favorite_status value.
         */
        @SerializedName("favorite_status")
        int    follow_status;

        public int getFollow_status() {
            return follow_status;
        }

        public String getId() {
            return id;
        }
    }
}
