/*
 * Fetches one page of the rank list. Callers set the page with setPage before each build, while
 * the page size stays 20.
 */
package mvp.usecase.domain.attend;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class KQRankLU extends UseCase {

    /**
     * Fixed page size with no setter, so every request asks for 20 entries.
     */
    int page_num = 20;
    /**
     * Defaults to 0 until setPage is called.
     */
    int page;


    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().rankList(new Body(UserInfo.getUserInfo().getUid(),page_num,page));
    }

    public static class Body{

        @SerializedName("uid")
        String uid;
        @SerializedName("page_num")
        int page_num;
        @SerializedName("page")
        int page;

        public Body(String uid,int page_num,int page) {
            this.uid = uid;
            this.page_num = page_num;
            this.page = page;
        }
    }
}
