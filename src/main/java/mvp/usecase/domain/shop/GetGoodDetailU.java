/*
 * Requests details for one goods id through getGoodDetail, sending uid, page, page size and gid.
 * Only gid can be changed from outside. Page stays at 1 and page_num at 10, so every request asks
 * for the first ten entries.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetGoodDetailU extends UseCase{
    /**
     * This is empty until setGid is called, and an empty value is sent as is without any check.
     */
    String gid = "";
    /**
     * The page size is fixed because no setter exists for it.
     */
    int page_num = 10;
    int page = 1;

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getGoodDetail(new Body(UserInfo.getUserInfo().getUid(), page, page_num, gid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page")
        int page;
        @SerializedName("page_num")
        int page_num;
        @SerializedName("gid")
        String gid;

        public Body(String uid, int page, int page_num, String gid) {
            this.uid = uid;
            this.page = page;
            this.page_num = page_num;
            this.gid = gid;
        }
    }

}
