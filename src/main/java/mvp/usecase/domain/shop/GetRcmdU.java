/*
 * Requests data from getRcmd for a goods id fixed at construction. It pairs that id with the uid
 * of whichever user is current when the observable is built.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetRcmdU extends UseCase {
    String gid;

    public GetRcmdU(String gid) {
        this.gid = gid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is fetched here, so reusing one instance after the user changes sends the new
        // uid with the same gid.
        return RestRepository.getInstance().getRcmd(new Body(UserInfo.getUserInfo().getUid(), gid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("gid")
        String gid;

        public Body(String uid, String gid) {
            this.uid = uid;
            this.gid = gid;
        }
    }
}
