/*
 * Posts the current uid and one nid to RestRepository.taskDetail and returns the resulting
 * Observable.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TaskDetailU extends UseCase {

    String nid;

    public TaskDetailU(String nid) {
        this.nid = nid;
    }


    @Override
    protected Observable buildUseCaseObservable() {

                return RestRepository.getInstance().taskDetail(
                        new Body( UserInfo.getUserInfo().getUid(), nid));
    }

    /**
     * Same uid and nid JSON shape as the note bodies; the uid is read from UserInfo when the
     * observable is built.
     */
    public static class Body {
        public Body(String uid,String nid) {
            this.uid    = uid;
            this.nid  = nid;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("nid")
        String nid;
    }

}
