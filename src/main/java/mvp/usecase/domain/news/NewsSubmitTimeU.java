/*
 * Sends a read_time for an id through RestRepository.submit_read_time. Both values are fixed at
 * construction and go out in a Body with the current user's uid.
 */
package mvp.usecase.domain.news;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsSubmitTimeU extends UseCase {

    String id;
    /**
     * The caller decides the units, and the long is passed through without conversion.
     */
    long   read_time;

    public NewsSubmitTimeU(String id, long read_time) {
        this.id = id;
        this.read_time = read_time;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is read at build time, not at construction.
        return RestRepository.getInstance()
                .submit_read_time(new Body(UserInfo.getUserInfo()
                        .getUid(), id, read_time));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("id")
        String id;
        @SerializedName("read_time")
        long   read_time;

        public Body(String uid, String id, long read_time) {
            this.uid = uid;
            this.id = id;
            this.read_time = read_time;
        }
    }
}
