/*
 * Updates an existing report for the current user by sending title, comment, the begin and end
 * strings and ts through RestRepository.changeReport. The constructor sets all five values, and
 * only title and comment can be replaced afterwards through setters.
 */
package mvp.usecase.domain.time;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ChangeReportU extends UseCase {

    String title;
    String comment;
    String begin;
    String end;
    long ts;

    public ChangeReportU(String title, String comment, String begin, String end, long ts) {
        this.title = title;
        this.comment = comment;
        this.begin = begin;
        this.end = end;
        this.ts = ts;
    }

    /**
     * The Body is built from the fields inside buildUseCaseObservable, so a setter called before
     * the next build changes what that request sends. begin, end and ts cannot be changed once the
     * use case is constructed.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().changeReport(
                new Body(UserInfo.getUserInfo().getUid(), title, comment, begin, end, ts));
    }

    /**
     * Carries the same keys as AddReportU.Body plus "ts". The ts value is copied unchanged from
     * the constructor argument.
     */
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
        @SerializedName("ts")
        long ts;

        public Body(String uid, String title, String comment, String begin, String end, long ts) {
            this.uid = uid;
            this.title = title;
            this.comment = comment;
            this.begin = begin;
            this.end = end;
            this.ts = ts;
        }
    }
}
