/*
 * Builds the chest-open request for one seq given to the constructor. The current uid and a
 * version defaulting to "v1" are wrapped into a Body and sent through RestRepository.chestOpen.
 */
package mvp.usecase.domain.game;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ChestOpenU extends UseCase{
    int  seq;
    String version = "v1";


    public ChestOpenU(int seq) {
        this.seq = seq;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new Body is made on every build, so a setVersion call made before the build is
        // included.
        return RestRepository.getInstance().chestOpen(new Body(UserInfo.getUserInfo().getUid(), version,  seq));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("version")
        String version;
        @SerializedName("seq")
        int seq;

        public Body(String uid, String version, int seq) {
            this.uid = uid;
            this.version = version;
            this.seq = seq;
        }
    }
}
