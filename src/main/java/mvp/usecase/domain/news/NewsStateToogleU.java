/*
 * Sends a status value for an item with an int id through RestRepository.follow_status_toogle. The
 * constructor fixes the id and setFollow_status sets the status. Each build wraps both with the
 * current UserInfo uid in a Body. Response reads back the id and follow_status.
 */
package mvp.usecase.domain.news;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsStateToogleU extends UseCase {

    /**
     * Stays 0 unless setFollow_status runs before the build, and the value is sent unchanged.
     */
    int follow_status;
    int id;

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public NewsStateToogleU(int id) {
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .follow_status_toogle(new Body(UserInfo.getUserInfo()
                                                                    .getUid(), id, follow_status));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("id")
        int    id;
        @SerializedName("follow_status")
        int    follow_status;

        public Body(String uid, int id, int follow_status) {
            this.uid           = uid;
            this.id            = id;
            this.follow_status = follow_status;
        }
    }

    /**
     * Both fields are ints here, while the id in NewsFavStateToogleU.Response is a String.
     */
    public static class Response {
        @SerializedName("id")
        int id;
        @SerializedName("follow_status")
        int follow_status;

        public int getFollow_status() {
            return follow_status;
        }

        public int getId() {
            return id;
        }
    }
}
