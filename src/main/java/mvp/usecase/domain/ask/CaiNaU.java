package mvp.usecase.domain.ask;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Adopts the answer aid as the accepted one for its question. ts is the answer's create time in
 * seconds.
 */
public class CaiNaU extends UseCase {

    String aid;
    long ts;

    public CaiNaU(String aid, long ts) {
        this.aid = aid;
        this.ts = ts;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().caiNa(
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
