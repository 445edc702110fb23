/*
 * Requests RestRepository.treePerfGoal with the current user's uid and a pgid, which can be given
 * either to the constructor or later through setPgid. The pgid is read when the observable is
 * built, so the latest setter value is the one sent.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/****************************************************
 * 功能说明：  相关目录
 **********************************************************/

public class GoalsCatalogU extends UseCase {


    /**
     * With this constructor, pgid stays null unless setPgid is called before the request is built.
     */
    public GoalsCatalogU() {
    }

    public GoalsCatalogU(String pgid) {
        this.pgid = pgid;
    }

    private String pgid;

    public String getPgid() {
        return pgid;
    }

    public void setPgid(String pgid) {
        this.pgid = pgid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().treePerfGoal(new GoalsCatalogU.Body(UserInfo.getUserInfo().getUid(), pgid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("pgid")
        String pgid;


        public Body(String uid, String pgid) {
            this.uid = uid;
            this.pgid = pgid;
        }
    }

}
