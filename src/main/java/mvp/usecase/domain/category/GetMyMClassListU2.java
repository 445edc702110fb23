/*
 * Requests a page from getMyMClassList2 for the current user with state fixed at 1; apart from
 * that value and the endpoint, it matches GetMyMClassListU1.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetMyMClassListU2 extends UseCase {

    /**
     * Never reassigned, so each request sends state 1.
     */
    int state = 1;
    int page_no;

    /**
     * The page starts at 0 and keeps its last set value across builds.
     */
    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getMyMClassList2(new Body(SPHelper.getUserInfo().getUid(), page_no, state));
    }

    public static class Body {

        @SerializedName("state")
        int state;
        @SerializedName("uid")
        String uid;
        @SerializedName("item_per_page")
        int item_per_page;
        @SerializedName("page_no")
        int page_no;

        public Body(String uid,int page_no,int state) {
            this.state = state;
            this.uid = uid;
            this.item_per_page = 10;
            this.page_no = page_no;
        }
    }

}
