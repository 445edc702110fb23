/*
 * Sends RestRepository.lstDealClient the current user's uid and an eid, and returns the Observable
 * from that call.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class LstDealClientU extends UseCase {

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * Defaults to an empty string, so a request built without setEid sends an empty string rather
     * than null.
     */
    private String eid = "";

    @Override
    protected Observable buildUseCaseObservable() {
        // eid is read at build time, so setEid must come before the observable is created.
        return RestRepository.getInstance().lstDealClient(new Body(UserInfo.getUserInfo().getUid(), eid));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("eid")
        String eid;


        public Body(String uid, String eid) {
            this.uid = uid;
            this.eid = eid;
        }
    }

}
