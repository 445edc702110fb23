/*
 * Builds a request from the current user's uid, the id given to the constructor and a text set
 * through setDesc. It passes the request to RestRepository.cmtPerfPlan and returns that call's
 * Observable.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class CmtPerfPlanU extends UseCase {


    /**
     * Call this before the observable is built; otherwise desc is still null when the Body is
     * created.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String desc;

    private String pgid;

    public CmtPerfPlanU(String pgid) {
        this.pgid = pgid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().cmtPerfPlan(new Body(UserInfo.getUserInfo().getUid(), pgid, desc));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        /**
         * The field is named pgid, but Gson writes it under the key "ppid", and the text goes out
         * as "msg".
         */
        @SerializedName("ppid")
        String pgid;

        @SerializedName("msg")
        String desc;


        public Body(String uid, String pgid, String desc) {
            this.uid = uid;
            this.pgid = pgid;
            this.desc = desc;
        }
    }

}
