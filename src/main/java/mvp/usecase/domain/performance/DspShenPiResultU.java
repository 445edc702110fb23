/*
 * Sends RestRepository.dspShenPiResult the current user's uid together with the ppid and arguer
 * passed to the constructor, and returns that call's Observable.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DspShenPiResultU extends UseCase {


    private String ppid;
    private String arguer;

    public DspShenPiResultU(String ppid, String arguer) {
        this.ppid = ppid;
        this.arguer = arguer;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Neither ppid nor arguer has a setter, so a request with different values needs a new
        // instance.
        return RestRepository.getInstance().dspShenPiResult(new DspShenPiResultU.Body(UserInfo.getUserInfo().getUid(), ppid, arguer));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("ppid")
        String ppid;

        @SerializedName("arguer")
        String arguer;


        /**
         * The pgid parameter fills the ppid field, which is sent under "ppid".
         */
        public Body(String uid, String pgid, String arguer) {
            this.uid = uid;
            this.ppid = pgid;
            this.arguer = arguer;
        }
    }

}
