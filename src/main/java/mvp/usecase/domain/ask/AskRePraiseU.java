package mvp.usecase.domain.ask;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Praises the answer aid, or takes the praise back. off is the current state: 0 (not praised
 * yet) praises, 1 withdraws. ts is the answer's create time as the answer carries it.
 */
public class AskRePraiseU extends UseCase {

    String aid;
    long ts;
    int off;

    public AskRePraiseU(String aid) {
        this.aid = aid;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setOff(int off) {
        this.off = off;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().askRePraise(
                new Body(UserInfo.getUserInfo().getUid(), aid, ts, off));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("aid")
        String aid;
        @SerializedName("ts")
        long ts;
        @SerializedName("off")
        int off;

        public Body(String uid, String aid, long ts, int off) {
            this.uid = uid;
            this.aid = aid;
            this.ts = ts;
            this.off = off;
        }
    }
}
