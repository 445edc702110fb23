/*
 * Sends an operation on one progress entry. pid and op come from the constructor, and an optional
 * description comes from setDesc. buildUseCaseObservable wraps them with the signed-in uid into a
 * Body for RestRepository.setProgress.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SetProgressU extends UseCase {

    String pid;
    int op;
    /**
     * Starts as an empty string, so a request made without setDesc sends an empty desc rather than
     * null.
     */
    String desc = "";

    public SetProgressU(String pid, int op) {
        this.pid = pid;
        this.op = op;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // desc is read at build time, so setDesc must be called before building for its value to
        // be sent.
        return RestRepository.getInstance().setProgress(new Body(UserInfo.getUserInfo().getUid(), pid, desc, op));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("pid")
        String pid;
        @SerializedName("desc")
        String desc;
        @SerializedName("op")
        int op;

        public Body(String uid, String pid, String desc, int op) {
            this.uid = uid;
            this.pid = pid;
            this.desc = desc;
            this.op = op;
        }
    }
}
