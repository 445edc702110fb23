package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests one page of the category list of one type (8 is live). Page and page size are read
 * when the observable is built, so one instance serves every page.
 */
public class CategoryU extends UseCase {

    int type;
    int pageNum;
    int itemNum = 10;

    public CategoryU(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().category(
                new Body(UserInfo.getUserInfo().getUid(), type, pageNum, itemNum));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("type")
        int type;
        @SerializedName("page_no")
        int pageNum;
        @SerializedName("item_per_page")
        int itemNum;

        public Body(String uid, int type, int pageNum, int itemNum) {
            this.uid = uid;
            this.type = type;
            this.pageNum = pageNum;
            this.itemNum = itemNum;
        }
    }
}
