/*
 * Requests one page from getMClassChnList for the current user, filtered by tag. Both page_no and
 * tag are set through setters before a build and default to 0 and null.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetMClassCHnListU extends UseCase {

    int page_no;
    /**
     * Passed straight into the Body, so whatever was last set goes out with every later build.
     */
    String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getMClassChnList(new Body(SPHelper.getUserInfo().getUid(), page_no, tag));
    }

    public static class Body {

        @SerializedName("page_no")
        int page_no;
        @SerializedName("uid")
        String uid;
        @SerializedName("item_per_page")
        int item_per_page;
        @SerializedName("tag")
        String tag;

        public Body(String uid,int page_no,String tag) {
            this.page_no = page_no;
            this.uid = uid;
            // Fixed page size of 10.
            this.item_per_page = 10;
            this.tag = tag;
        }
    }

}
