/*
 * Pages through getMClassList for the current user. The caller sets page_no, and each build sends
 * it with the uid and a fixed page size of 10.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetMClassListU extends UseCase {

    /**
     * Defaults to 0 and keeps its value across builds until setPage_no changes it.
     */
    int page_no;


    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getMClassList(new GetMClassListU.Body(SPHelper.getUserInfo().getUid(),page_no));
    }


    public static class Body {

        @SerializedName("uid")
        String uid;
        @SerializedName("page_no")
        int page_no;
        @SerializedName("item_per_page")
        int item_per_page;

        public Body(String uid,int page_no) {
            this.uid =  uid;
            this.page_no = page_no;
            this.item_per_page = 10;
        }
    }
}
