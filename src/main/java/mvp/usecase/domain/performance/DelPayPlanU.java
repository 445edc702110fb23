/*
 * Sends RestRepository.delPayPlan a body of the current user's uid plus a did and a dpid. Both ids
 * are set only through setters, since no constructor takes them, so both must be set before the
 * observable is built or they go into the Body as null.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DelPayPlanU extends UseCase {

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    private String dpid;

    public void setDid(String did) {
        this.did = did;
    }

    private String did;


    @Override
    protected Observable buildUseCaseObservable() {
        // Arguments are passed as uid, did, dpid, which matches the order of the Body constructor.
        return RestRepository.getInstance().delPayPlan(new Body(UserInfo.getUserInfo().getUid(), did, dpid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("did")
        String did;

        @SerializedName("dpid")
        String dpid;


        public Body(String uid, String did, String dpid) {
            this.uid = uid;
            this.did = did;
            this.dpid = dpid;

        }
    }

}
