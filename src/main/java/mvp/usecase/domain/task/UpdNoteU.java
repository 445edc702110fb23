/*
 * Sends a progress update for one note, identified by nid, together with the current user's uid
 * through RestRepository.updNote.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class UpdNoteU extends UseCase {

    String nid;
    /**
     * progress is a plain int with no bounds check here. Any value the caller passes, including a
     * negative one, reaches the request body.
     */
    int progress;

    public UpdNoteU(String nid, int progress) {
        this.nid = nid;
        this.progress = progress;
    }

    /**
     * The uid is looked up in UserInfo when the observable is built, so the request uses the uid
     * current at that moment.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().updNote(
                new Body(UserInfo.getUserInfo().getUid(), nid, progress));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("nid")
        String nid;
        @SerializedName("progress")
        int progress;

        public Body(String uid, String nid, int progress) {
            this.uid = uid;
            this.nid = nid;
            this.progress = progress;
        }
    }
}
