/*
 * Sends one eid with the current user's uid to RestRepository.getlabelinfolist and returns the
 * Observable from that call unchanged.
 */
package mvp.usecase.domain.tag;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TagInfoU extends UseCase {


    String eid;



    public TagInfoU(String eid) {
        this.eid = eid;


    }


    @Override
    protected Observable buildUseCaseObservable() {

        return RestRepository.getInstance().getlabelinfolist(
                new Body(UserInfo.getUserInfo().getUid(), eid));
    }




    /**
     * Gson writes the keys uid and eid, the same two-key shape as the body TagListU sends.
     */
    public static class Body {
        public Body(String uid,String eid) {
            this.uid    = uid;
            this.eid  = eid;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("eid")
        String eid;
    }

}
