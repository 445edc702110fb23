/*
 * Sends a request through RestRepository.feed_recommend_close. The constructor fixes an int id,
 * and each build wraps it with the current UserInfo uid in a Body.
 */
package mvp.usecase.domain.news;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsRecommendCloseU extends UseCase {

    int id;

    public NewsRecommendCloseU(int id) {
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .feed_recommend_close(new Body(UserInfo.getUserInfo()
                                                                    .getUid(), id));
    }

    /**
     * Gson writes this with the keys uid and id, and id goes out as a number, not a string.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("id")
        int    id;

        public Body(String uid, int id) {
            this.uid = uid;
            this.id  = id;
        }
    }
}
