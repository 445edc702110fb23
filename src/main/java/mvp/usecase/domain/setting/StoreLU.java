/*
 * Builds one favourites-list request: the page held in pageNum, the logged-in uid and a fixed page
 * size of 10 go into Body, which Gson sends as JSON to /setting/store_l.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * One page (10, newest first) of the current user's favourites.
 */
public class StoreLU extends UseCase {

    /**
     * Starts at 1 and keeps its value until setPageNum changes it, so a caller paging forward sets
     * 2, 3 and so on before each new request.
     */
    int pageNum = 1;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getStoreList(
                new Body(UserInfo.getUserInfo().getUid(), pageNum, 10));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page_no")
        int page_no;
        @SerializedName("item_per_page")
        int item_per_page;

        public Body(String uid, int page_no, int item_per_page) {
            this.uid = uid;
            this.page_no = page_no;
            this.item_per_page = item_per_page;
        }
    }
}
