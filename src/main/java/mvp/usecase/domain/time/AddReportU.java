/*
 * Creates a report for the current user. The constructor captures title, comment and the begin and
 * end strings. buildUseCaseObservable combines them with the uid into a Body for
 * RestRepository.addReport, and Response exposes the ts value read from the reply.
 */
package mvp.usecase.domain.time;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class AddReportU extends UseCase {

    String title;
    String comment;
    /**
     * begin and end are kept as strings and sent unchanged, unlike AddTimeU, which uses long
     * values for its begin and end.
     */
    String begin;
    String end;

    public AddReportU(String title, String comment, String begin, String end) {
        this.title = title;
        this.comment = comment;
        this.begin = begin;
        this.end = end;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().addReport(
                new Body(UserInfo.getUserInfo().getUid(), title, comment, begin, end));
    }

    /**
     * ts is filled from the reply's "ts" key. If that key is absent, ts stays 0, the default for
     * an unset long field.
     */
    public static class Response {
        @SerializedName("ts")
        long ts;

        public long getTs() {
            return ts;
        }
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("title")
        String title;
        @SerializedName("comment")
        String comment;
        @SerializedName("begin")
        String begin;
        @SerializedName("end")
        String end;

        public Body(String uid, String title, String comment, String begin, String end) {
            this.uid = uid;
            this.title = title;
            this.comment = comment;
            this.begin = begin;
            this.end = end;
        }
    }
}
