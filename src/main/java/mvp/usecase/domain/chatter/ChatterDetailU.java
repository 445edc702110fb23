package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * The colleague-circle post qid, as seen by the current user (his praise, whether he may delete
 * it).
 */
public class ChatterDetailU extends UseCase {

    String qid;

    public ChatterDetailU(String qid) {
        this.qid = qid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getChatterDetail(
                new Body(UserInfo.getUserInfo().getUid(), qid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("qid")
        String qid;

        public Body(String uid, String qid) {
            this.uid = uid;
            this.qid = qid;
        }
    }
}
