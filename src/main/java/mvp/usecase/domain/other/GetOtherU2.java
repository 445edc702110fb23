/*
 * Calls RestRepository.getOtherUserInfo with a Body that pairs the current UserInfo uid, read on
 * each build, with the eid fixed by the constructor.
 */
package mvp.usecase.domain.other;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetOtherU2 extends UseCase {

    String eid;

    public GetOtherU2(String eid) {
        this.eid = eid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .getOtherUserInfo(new Body(UserInfo.getUserInfo()
                                                                .getUid(), eid));
    }

    /**
     * Serialized with the keys uid and eid, so both ids travel in one object.
     */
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
