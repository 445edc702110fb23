package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * One page (10 posts, newest first) of the colleague circle. Empty filters are not applied:
 * topic keeps the posts of one #topic#, tag those of one work scenario (changjing), whom those
 * of one colleague (employee id).
 */
public class ChatterListU extends UseCase {

    int pageNum = 1;
    String topic;
    String tag;
    String whom;

    public ChatterListU(String topic, String tag, String whom) {
        this.topic = topic;
        this.tag = tag;
        this.whom = whom;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getChatterList(
                new Body(UserInfo.getUserInfo().getUid(), pageNum, 10, topic, tag, whom));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page_no")
        int page_no;
        @SerializedName("item_per_page")
        int item_per_page;
        @SerializedName("topic")
        String topic;
        @SerializedName("tag")
        String tag;
        @SerializedName("whom")
        String whom;

        public Body(String uid, int page_no, int item_per_page, String topic, String tag,
                    String whom) {
            this.uid = uid;
            this.page_no = page_no;
            this.item_per_page = item_per_page;
            this.topic = topic;
            this.tag = tag;
            this.whom = whom;
        }
    }
}
