/*
 * Requests one page of chest records from RestRepository.chestRecord, sending the current uid,
 * version, page and page size. The setters must run before the observable is built, because the
 * Body copies the fields at that moment.
 */
package mvp.usecase.domain.game;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ChestRecordU extends UseCase{
    /**
     * Page size sent under "page_num". It stays 20 unless setPage_num overrides it, while page
     * starts at the int default of 0.
     */
    int  page_num = 20;
    int page;
    String version = "v1";

    public ChestRecordU() {
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPage(int page) {
        this.page = page;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // The Body constructor takes page before page_num, so this argument order must match.
        return RestRepository.getInstance().chestRecord(new Body(UserInfo.getUserInfo().getUid(), version,
                page, page_num));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("version")
        String version;
        @SerializedName("page")
        int page;
        @SerializedName("page_num")
        int page_num;

        public Body(String uid, String version, int page, int page_num) {
            this.uid = uid;
            this.version = version;
            this.page = page;
            this.page_num = page_num;
        }
    }
}
