/*
 * Sends RestRepository.delPerfPlan the current user's uid with the id and text passed to the
 * constructor. The id is held in a field named pgid but is written under the JSON key "ppid", and
 * the text goes out under "desc".
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DelPerfPlanU extends UseCase {

    private String desc;
    private String pgid;

    public DelPerfPlanU(String pgid, String desc) {
        this.pgid = pgid;
        this.desc = desc;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Both values are fixed at construction; only the uid is fetched when this runs.
        return RestRepository.getInstance().delPerfPlan(new Body(UserInfo.getUserInfo().getUid(), pgid, desc));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("ppid")
        String pgid;

        @SerializedName("desc")
        String desc;


        public Body(String uid, String pgid, String desc) {
            this.uid = uid;
            this.pgid = pgid;
            this.desc = desc;
        }
    }

}
