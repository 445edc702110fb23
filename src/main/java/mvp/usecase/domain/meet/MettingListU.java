package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests one page of the current user's meetings, 10 per page. The page is read when the
 * observable is built, so one instance serves every page.
 */
public class MettingListU extends UseCase {

    int pageNum;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().mettingList(
                new Body(UserInfo.getUserInfo().getUid(), pageNum, 10));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page_no")
        int pageNum;
        @SerializedName("item_per_page")
        int itemNum;

        public Body(String uid, int pageNum, int itemNum) {
            this.uid = uid;
            this.pageNum = pageNum;
            this.itemNum = itemNum;
        }
    }
}
