/*
 * Sends the current uid and one report id to RestRepository.deleteReport and returns the resulting
 * Observable.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ReportDeleteU extends UseCase {

    String reportId;

    public ReportDeleteU(String reportId) {
        this.reportId = reportId;
    }

    @Override
    protected Observable buildUseCaseObservable() {

                return RestRepository.getInstance().deleteReport(
                        new Body( UserInfo.getUserInfo().getUid(), reportId));
    }

    public static class Body {
        public Body(String uid,String reportId) {
            this.uid    = uid;
            this.reportId = reportId;
        }

        @SerializedName("uid")
        String uid;

        /**
         * Named reportId in Java but sent as rpid, matching the key the other report requests use.
         */
        @SerializedName("rpid")
        String reportId;
    }

}
