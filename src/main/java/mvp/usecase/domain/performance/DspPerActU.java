/*
 * Sends the current user's uid and the pfid passed to the constructor to RestRepository.dspPerAct,
 * and returns the Observable from that call.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DspPerActU extends UseCase {


    private String pfid;

    public DspPerActU(String pfid) {
        this.pfid = pfid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is looked up from UserInfo on each call, while pfid is fixed when the object is
        // created.
        return RestRepository.getInstance().dspPerAct(new DspPerActU.Body(UserInfo.getUserInfo().getUid(), pfid));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("pfid")
        String pfid;


        public Body(String uid, String pfid) {
            this.uid = uid;
            this.pfid = pfid;
        }
    }

}
