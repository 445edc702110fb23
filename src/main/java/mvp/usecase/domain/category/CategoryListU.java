package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests one page of the category list of one type (0 notice, 1 training, 2 exam, 3 check-in
 * task, 4 bookshelf, 6 plan, 7 survey), optionally only unread items, the hot ranking, or the
 * items of one classification tag. The items come back as plain JSON; the caller reads them as
 * the bean of its type. Page and filters are read when the observable is built, so one instance
 * serves every page.
 */
public class CategoryListU extends UseCase {

    int type;
    int pageNum;
    int itemNum = 10;
    boolean unread;
    boolean hot;
    /**
     * -1 for every classification.
     */
    int tag = -1;

    public CategoryListU(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().categoryList(new Body(UserInfo.getUserInfo().getUid(),
                type, pageNum, itemNum, unread ? 1 : 0, hot ? 1 : 0, tag == -1 ? null : tag));
    }

    /**
     * A null tag is left out of the JSON.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("type")
        int type;
        @SerializedName("page_no")
        int pageNum;
        @SerializedName("item_per_page")
        int itemNum;
        @SerializedName("unread")
        int unread;
        @SerializedName("hot")
        int hot;
        @SerializedName("tag")
        Integer tag;

        public Body(String uid, int type, int pageNum, int itemNum, int unread, int hot, Integer tag) {
            this.uid = uid;
            this.type = type;
            this.pageNum = pageNum;
            this.itemNum = itemNum;
            this.unread = unread;
            this.hot = hot;
            this.tag = tag;
        }
    }
}
