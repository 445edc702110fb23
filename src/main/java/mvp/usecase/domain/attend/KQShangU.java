/*
 * Sends a setReward request that gives credit to item eid on behalf of the current user, whose uid
 * is read when the observable is built.
 */
package mvp.usecase.domain.attend;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class KQShangU extends UseCase {

    String eid;
    /**
     * Sent as given; no sign or range check happens here, so zero or negative values reach the
     * server unchanged.
     */
    int credit;

    public KQShangU(String eid,int credit) {
        this.eid = eid;
        this.credit = credit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setReward(new Body(UserInfo.getUserInfo().getUid(),eid,credit));
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("eid")
        String eid;
        @SerializedName("credit")
        int credit;

        public Body(String uid,String eid,int credit) {
            this.uid = uid;
            this.eid = eid;
            this.credit = credit;
        }
    }
}
