/*
 * Asks RestRepository.topNews for the top news, sending the current uid, a version that defaults
 * to "v1" and a count n.
 */
package mvp.usecase.domain.game;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TopNewsU extends UseCase{
    String version = "v1";
    /**
     * Count sent under the JSON key "n". It is 5 unless setN is called before the observable is
     * built.
     */
    int n = 5;

    public TopNewsU(){}

    public void setN(int n) {
        this.n = n;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().topNews(new Body(UserInfo.getUserInfo().getUid(), version, n));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("version")
        String version;
        @SerializedName("n")
        int n;

        public Body(String uid, String version, int n) {
            this.uid = uid;
            this.version = version;
            this.n = n;
        }
    }
}
