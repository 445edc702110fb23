package mvp.usecase.domain.ask;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests one page of the answers to the question aid, oldest first. The page is read when the
 * observable is built, so one instance serves every page.
 */
public class AskAnswerLU extends UseCase {

    String aid;
    int pageNum;

    public AskAnswerLU(String aid) {
        this.aid = aid;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getAskAnswers(
                new Body(UserInfo.getUserInfo().getUid(), aid, pageNum, 10));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("aid")
        String aid;
        @SerializedName("page_no")
        int pageNum;
        @SerializedName("item_per_page")
        int itemNum;

        public Body(String uid, String aid, int pageNum, int itemNum) {
            this.uid = uid;
            this.aid = aid;
            this.pageNum = pageNum;
            this.itemNum = itemNum;
        }
    }
}
