/*
 * Sends a consume request for one good, identified by gid, to RestRepository.consumeGood. The
 * current user's uid and a version defaulting to "v1" go with it.
 */
package mvp.usecase.domain.game;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ConsumeGoodU extends UseCase{
    String version = "v1";
    /**
     * Set only through setGid. If that is never called, the Body carries a null gid under the
     * "gid" key.
     */
    String gid;

    public ConsumeGoodU(){}

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().consumeGood( new Body(UserInfo.getUserInfo().getUid(), version, gid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("version")
        String version;
        @SerializedName("gid")
        String gid;

        public Body(String uid, String version, String gid) {
            this.uid = uid;
            this.version = version;
            this.gid = gid;
        }
    }
}
