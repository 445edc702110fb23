/*
 * Pages through the comments of one post. qid is fixed at construction, pageNum starts at 1 and
 * changes through setPageNum, and each build reads the current page, the logged-in uid and a fixed
 * page size of 10 into a Body for getChatterComments.
 */
package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * One page (10, newest first) of the comments on the post qid, with their total count.
 */
public class ChatterCommentLU extends UseCase {

    String qid;
    int pageNum = 1;

    public ChatterCommentLU(String qid) {
        this.qid = qid;
    }

    /**
     * Call this before the next execute; an observable already built keeps the Body, and so the
     * page, it was built with.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The 10 here is item_per_page; it has no setter and cannot be changed per call.
        return RestRepository.getInstance().getChatterComments(
                new Body(UserInfo.getUserInfo().getUid(), qid, pageNum, 10));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("qid")
        String qid;
        @SerializedName("page_no")
        int page_no;
        @SerializedName("item_per_page")
        int item_per_page;

        public Body(String uid, String qid, int page_no, int item_per_page) {
            this.uid = uid;
            this.qid = qid;
            this.page_no = page_no;
            this.item_per_page = item_per_page;
        }
    }
}
