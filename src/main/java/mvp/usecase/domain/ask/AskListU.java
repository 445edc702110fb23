/*
 * Requests one page of the ask list for the current user, with a fixed ten items per page. Results
 * are filtered by category, which is "all" unless setC changes it, and optionally by tag.
 */
package mvp.usecase.domain.ask;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class AskListU extends UseCase {

    String category = "all";
    int mPageNum;
    int tag = -1;

    public void setC(String c) {
        category = c;
    }

    public void setTag(int t) {
        tag = t;
    }

    public void setPageNum(int p) {
        this.mPageNum = p;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Body body = new Body(UserInfo.getUserInfo().getUid(),mPageNum,10,category);
        // A tag of -1 means none was set. In that case the body's tag keeps Java's default of 0,
        // and Gson still writes it because it always serializes int fields.
        if (-1 != tag) {
            body.setTag(tag);
        }
        return RestRepository.getInstance().getAskList(body);
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page_no")
        int pageNum;
        @SerializedName("item_per_page")
        int itemNum;
        @SerializedName("class")
        String category;
        @SerializedName("tag")
        int tag;
        public Body(String uid, int page, int item, String c) {
            this.uid = uid;
            this.pageNum = page;
            this.itemNum = item;
            this.category = c;
        }
        public void setTag(int t) {
            this.tag = t;
        }
    }
}
