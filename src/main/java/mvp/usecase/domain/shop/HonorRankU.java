/*
 * Pages through getHonorR with the current uid, starting at page 1 and moving to other pages
 * through setPage.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class HonorRankU extends UseCase{
    int page = 1;

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The page is read at build time, so calling setPage(2) and building again sends page 2
        // with the current uid.
        return RestRepository.getInstance().getHonorR(new Body(UserInfo.getUserInfo().getUid(), page));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page")
        int page;

        public Body(String uid, int page) {
            this.uid = uid;
            this.page = page;
        }
    }
}
