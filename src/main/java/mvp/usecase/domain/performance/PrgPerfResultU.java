/*
 * Sends one ppid, fixed at construction, with the uid from UserInfo through RestRepository's
 * prgPerfResult. There are no setters, so querying another ppid needs a new instance.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class PrgPerfResultU extends UseCase {

    private String      ppid;


    public PrgPerfResultU(String ppid) {
        this.ppid = ppid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().prgPerfResult(
                new Body(UserInfo.getUserInfo().getUid(), ppid));
    }


    /**
     * Payload with the keys uid and ppid.
     */
    public static class Body {
        public Body(String uid, String ppid) {
            this.uid = uid;
            this.ppid = ppid;
        }

        @SerializedName("uid")
        String uid;
        @SerializedName("ppid")
        String ppid;

    }

}
