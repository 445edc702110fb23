/*
 * Loads a page of published topics for the current UserInfo uid through RestRepository's
 * getPubTopic. The page index starts at zero and can be changed with setmPageNum before each
 * build.
 */
package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetPubTopicU2 extends UseCase{

    int mPageNum = 0;


    public GetPubTopicU2()
    {

    }


    public void setmPageNum(int mPageNum) {
        this.mPageNum = mPageNum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The page size is fixed at 10, so only page_no changes between requests.
        return RestRepository.getInstance().getPubTopic(new Body(UserInfo.getUserInfo().getUid(),mPageNum,10));
    }
    public static class Body
    {
        public Body(String uid,int page_no,int item_per_page)
        {
            this.uid =uid;
            this.page_no = page_no;
            this.item_per_page = item_per_page;
        }
        @SerializedName("uid")
        String uid;

        @SerializedName("page_no")
        int page_no;

        @SerializedName("item_per_page")
        int item_per_page;
    }
}
