/*
 * Saves one chat message for a live room. The constructor fixes rid and msg, and each build sends
 * them with the uid from SPHelper to RestRepository.saveLiveTalkInfo.
 */
package mvp.usecase.domain.live;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SaveLiveTalkInfoU extends UseCase {

    String rid;
    String msg;

    public SaveLiveTalkInfoU(String rid, String msg) {
        this.rid = rid;
        this.msg = msg;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is read at build time, so each build posts under whichever user SPHelper holds
        // then.
        return RestRepository.getInstance().saveLiveTalkInfo(new Body(SPHelper.getUserInfo().getUid(), rid, msg));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("rid")
        String rid;
        @SerializedName("msg")
        String msg;

        public Body(String uid, String rid, String msg) {
            this.uid = uid;
            this.rid = rid;
            this.msg = msg;
        }
    }

}
