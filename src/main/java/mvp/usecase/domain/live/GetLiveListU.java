/*
 * Fetches one page of the live list for one label. The caller sets page_no (default 1) and the
 * label type, and Body turns the enum into the lowercase string sent under "label".
 */
package mvp.usecase.domain.live;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetLiveListU extends UseCase {

    public enum LiveListLabelType {
        LIVE,
        PLAY,
        COLLECT
    }

    private int page_no = 1;
    /**
     * Has no default value, so it must be set before a build for the request to carry a label.
     */
    private LiveListLabelType labelType;

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setLabelType(LiveListLabelType labelType) {
        this.labelType = labelType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getLiveList(new Body(SPHelper.getUserInfo().getUid(), page_no, labelType));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page")
        int page;
        @SerializedName("label")
        String label;

        public Body(String uid, int page, LiveListLabelType label) {
            this.page = page;
            this.uid = uid;
            // The three branches cover every enum constant, so only a null type falls through and
            // leaves label null.
            if (label == LiveListLabelType.LIVE) {
                this.label = "live";
            } else if (label == LiveListLabelType.PLAY) {
                this.label = "play";
            } else if (label == LiveListLabelType.COLLECT) {
                this.label = "collect";
            }
        }
    }
}
