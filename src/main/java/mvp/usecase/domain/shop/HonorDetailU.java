/*
 * Requests detail through getHonorD using the current uid plus an hid and a long ts given at
 * construction, and an optional eid set afterwards. The four values travel together in Body under
 * the keys uid, hid, ts and eid.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class HonorDetailU extends UseCase{
    String hid;
    long ts;
    /**
     * There is no default, so this stays null unless setEid runs before the observable is built.
     */
    String eid;

    public void setEid(String eid) {
        this.eid = eid;
    }

    public HonorDetailU(String hid, long ts) {
        this.hid = hid;
        this.ts = ts;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // All four values are read at this moment, so setEid must be called before this method to
        // be included.
        return RestRepository.getInstance().getHonorD(new Body(UserInfo.getUserInfo().getUid(), hid, ts, eid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("hid")
        String hid;
        @SerializedName("ts")
        long ts;
        @SerializedName("eid")
        String eid;

        public Body(String uid, String hid, long ts, String eid) {
            this.uid = uid;
            this.hid = hid;
            this.ts = ts;
            this.eid = eid;
        }
    }
}
