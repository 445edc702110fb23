package mvp.usecase.domain.ask;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.category.Ask;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the question aid: its text, asker, reward credit and answer count, and whether the
 * current user stored it.
 */
public class AskDetailU extends UseCase {

    String aid;

    public AskDetailU(String aid) {
        this.aid = aid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getAskDetail(new Body(UserInfo.getUserInfo().getUid(), aid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("aid")
        String aid;

        public Body(String uid, String aid) {
            this.uid = uid;
            this.aid = aid;
        }
    }

    /**
     * The question; count is its number of answers, credit its reward. store is 1 when the
     * user stored the question.
     */
    public static class Response extends Ask {
        @SerializedName("store")
        int store;

        public boolean isStore() {
            return store == 1;
        }
    }
}
