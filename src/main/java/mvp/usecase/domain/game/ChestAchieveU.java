/*
 * Builds the chest-achieve request. The constructor fixes seq, and setVersion may replace the
 * default "v1". buildUseCaseObservable packs the current user's uid with both values into a Body
 * and passes it to RestRepository.chestAchieve.
 */
package mvp.usecase.domain.game;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ChestAchieveU extends UseCase{
    int seq;

    String version = "v1";


    public ChestAchieveU(int seq) {
        this.seq = seq;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is read here, when the observable is built, so the request uses whichever user
        // is current at that moment.
        return RestRepository.getInstance().chestAchieve(new Body(UserInfo.getUserInfo().getUid(), version,
                 seq));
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
