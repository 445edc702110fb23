/*
 * Fetches pages of the award list filtered by type. The caller sets type and page between builds,
 * while the page size stays 20 and range is always day.
 */
package mvp.usecase.domain.attend;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class KQRewardLU extends UseCase {

    int page_num = 20;
    int page;
    /**
     * Null until setType is called, and then sent as is with every later build.
     */
    String type;


    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().awardList(new Body(UserInfo.getUserInfo().getUid(), type, page_num, page));
    }

    public static class Body {


        @SerializedName("range")
        String range = "day";
        @SerializedName("uid")
        String uid;
        @SerializedName("type")
        String type;
        @SerializedName("page_num")
        int page_num;
        @SerializedName("page")
        int page;

        public Body(String uid, String type, int page_num, int page) {
            this.uid = uid;
            this.type = type;
            this.page_num = page_num;
            this.page = page;
            // Repeats the field initializer, so range is day for every Body.
            this.range = "day";
        }
    }
}
