/*
 * Pages through get_op_list for the current user. state is fixed at construction, and page_no is
 * changed through setPage_no between builds.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WKMeU extends UseCase {

    int state;
    /**
     * Defaults to 0 until set.
     */
    int page_no;

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public WKMeU(int state) {
        this.state = state;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().get_op_list(new Body(SPHelper.getUserInfo().getUid(), page_no, state));
    }

    /**
     * Body fields go out under the keys uid, page_no, item_per_page and state.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("page_no")
        int page_no;

        @SerializedName("item_per_page")
        int item_per_page;

        @SerializedName("state")
        int state;

        public Body(String uid,int page_no,int state) {
            this.uid = uid;
            this.page_no = page_no;
            // The page size is fixed at 10 and cannot be set from outside.
            this.item_per_page = 10;
            this.state = state;
        }
    }
}
