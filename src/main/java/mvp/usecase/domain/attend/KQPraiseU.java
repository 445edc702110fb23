/*
 * Sends a setPraise request that marks item eid with a status code for the current user; the uid
 * is looked up when the observable is built, not when the use case is created.
 */
package mvp.usecase.domain.attend;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class KQPraiseU extends UseCase {
    String eid;
    /**
     * Any int is accepted and sent as given; no range is checked here.
     */
    int status;

    public KQPraiseU(String eid,int status) {
        this.eid = eid;
        this.status = status;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setPraise(new Body(UserInfo.getUserInfo().getUid(),eid,status));
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("eid")
        String eid;
        @SerializedName("status")
        int status;

        public Body(String uid,String eid,int status) {
            this.uid = uid;
            this.eid = eid;
            this.status = status;
        }
    }
}
