/*
 * Sends RestRepository.getSubordinate the current user's uid, the id passed to the constructor and
 * an optional keyword from setKeyword, and returns its Observable.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetSubordinateU extends UseCase {

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * No default is given, so keyword is null until setKeyword is called.
     */
    private String keyword;

    private String eid;

    /**
     * The parameter is named pgid, but it is stored as eid and sent under the key "eid".
     */
    public GetSubordinateU(String pgid) {
        this.eid = pgid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getSubordinate(new Body(UserInfo.getUserInfo().getUid(), eid, keyword));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("eid")
        String pgid;

        @SerializedName("keyword")
        String keyword;


        public Body(String uid, String pgid, String keyword) {
            this.uid = uid;
            this.pgid = pgid;
            this.keyword = keyword;
        }
    }

}
