/*
 * Fetches a report for the current user, keyed by begin, end and ts, through
 * RestRepository.getReport.
 */
package mvp.usecase.domain.time;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetReportU extends UseCase {

    String begin;
    String end;
    long ts;

    public GetReportU(String begin, String end, long ts) {
        this.begin = begin;
        this.end = end;
        this.ts = ts;
    }

    /**
     * Each call builds a fresh Body from the stored fields and the uid UserInfo holds at that
     * moment. Repeated builds therefore reuse the same begin, end and ts.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getReport(
                new Body(UserInfo.getUserInfo().getUid(), begin, end, ts));
    }

    /**
     * The keys match DeleteReportU.Body exactly.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("begin")
        String begin;
        @SerializedName("end")
        String end;
        @SerializedName("ts")
        long ts;

        public Body(String uid, String begin, String end, long ts) {
            this.uid = uid;
            this.begin = begin;
            this.end = end;
            this.ts = ts;
        }
    }
}
