/*
 * Deletes a report for the current user. The begin, end and ts values from the constructor are
 * sent with the uid to RestRepository.delReport.
 */
package mvp.usecase.domain.time;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Takes the same three values as GetReportU and builds a Body with identical keys. The two differ
 * only in the repository method they call.
 */
public class DeleteReportU extends UseCase {

    String begin;
    String end;
    long ts;

    public DeleteReportU(String begin, String end, long ts) {
        this.begin = begin;
        this.end = end;
        this.ts = ts;
    }

    /**
     * The uid comes from UserInfo when the observable is built, not from the constructor.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().delReport(
                new Body(UserInfo.getUserInfo().getUid(), begin, end, ts));
    }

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
