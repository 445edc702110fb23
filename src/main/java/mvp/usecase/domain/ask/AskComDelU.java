/*
 * Deletes one answer. Building the observable packs the current uid, the answer's aid and its
 * create time ts into a Body and returns RestRepository's askComDel observable.
 */
package mvp.usecase.domain.ask;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Deletes the answer aid of the current user. ts is the answer's create time in seconds.
 */
public class AskComDelU extends UseCase {

    String aid;
    /**
     * Copied unchanged into Body.ts. The class comment gives it in seconds, so convert a
     * millisecond time before constructing.
     */
    long ts;

    public AskComDelU(String aid, long ts) {
        this.aid = aid;
        this.ts = ts;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().askComDel(
                new Body(UserInfo.getUserInfo().getUid(), aid, ts));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("aid")
        String aid;
        @SerializedName("ts")
        long ts;

        public Body(String uid, String aid, long ts) {
            this.uid = uid;
            this.aid = aid;
            this.ts = ts;
        }
    }
}
