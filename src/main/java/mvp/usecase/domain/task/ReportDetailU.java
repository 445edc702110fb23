/*
 * Posts the current uid and one rpid to RestRepository.getReportDetail and returns that call's
 * Observable.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ReportDetailU extends UseCase {
    private String rpid;

    public ReportDetailU(String rpid) {
        this.rpid = rpid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getReportDetail(new Body(
                UserInfo.getUserInfo().getUid(), rpid));
    }

    /**
     * Gson writes the keys uid and rpid; the uid is taken from UserInfo each time
     * buildUseCaseObservable runs.
     */
    public static class Body {
        public Body(String uid, String rpid) {
            this.uid = uid;
            this.rpid = rpid;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("rpid")
        String rpid;
    }
}
