/*
 * Sends a comment for one rpid. The rpid comes from the constructor and the comment from
 * setComment. Both go with the current uid in a Body to RestRepository.commentReport.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ReportCommentU extends UseCase {
    private String rpid;
    private String comment;

    public ReportCommentU(String rpid) {
        this.rpid = rpid;
    }

    /**
     * Call this before the observable is built; otherwise comment is still null when the Body is
     * created.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().commentReport(new Body(
                UserInfo.getUserInfo().getUid(), rpid, comment));
    }

    public static class Body {
        public Body(String uid, String rpid, String comment) {
            this.uid = uid;
            this.rpid = rpid;
            this.comment = comment;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("rpid")
        String rpid;

        @SerializedName("comment")
        String comment;
    }
}
