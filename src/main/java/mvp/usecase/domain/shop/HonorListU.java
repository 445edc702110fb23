/*
 * Fetches a list through getHonorL for the current user, optionally narrowed by an eid given
 * through setEid.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class HonorListU extends UseCase {
    /**
     * This defaults to an empty string, whereas eid in HonorDetailU starts null, so a Body built
     * here without setEid carries "".
     */
    String eid = "";

    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getHonorL(new Body(UserInfo.getUserInfo().getUid(), eid));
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
