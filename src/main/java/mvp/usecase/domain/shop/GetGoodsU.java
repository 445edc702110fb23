/*
 * Lists goods through getGood, filtered by a category id and a goods id, ten entries per page.
 * Callers set the category, page and goods id through setters. Each build packs the current values
 * and the user's uid into a Body.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetGoodsU extends UseCase{
    /**
     * When no filter is set, empty strings are sent; this class does not decide what the server
     * does with them.
     */
    String cate_id = "";
    String gid = "";
    /**
     * Unlike the other paging use cases in this package, page has no initializer, so it starts at
     * 0 until setPage is called.
     */
    int page;
    int page_num = 10;

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getGood(new Body(UserInfo.getUserInfo().getUid(), page, page_num, cate_id, gid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page")
        int page;
        @SerializedName("page_num")
        int page_num;
        @SerializedName("cate_id")
        String cate_id;
        @SerializedName("gid")
        String gid;

        public Body(String uid, int page, int page_num, String cate_id, String gid) {
            this.uid = uid;
            this.page = page;
            this.page_num = page_num;
            this.cate_id = cate_id;
            this.gid = gid;
        }
    }
}
