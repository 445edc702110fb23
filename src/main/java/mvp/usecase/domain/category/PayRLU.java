/*
 * Fetches one page from getPayRollList for the current user; the caller sets the page with
 * setPageNum before each build.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class PayRLU extends UseCase {

    /**
     * Defaults to 0 until setPageNum is called.
     */
    int mPageNum;

    public void setPageNum(int pageNum) {
        this.mPageNum = pageNum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Body body = new Body(UserInfo.getUserInfo().getUid(),mPageNum);
        return RestRepository.getInstance().getPayRollList(body);
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        /**
         * Sent under the key page, not pageNum.
         */
        @SerializedName("page")
        int pageNum;

        public Body(String uid,int pageNum) {
            this.uid = uid;
            this.pageNum = pageNum;
        }
    }
}
