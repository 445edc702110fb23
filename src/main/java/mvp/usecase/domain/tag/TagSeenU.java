/*
 * Sends the current user's uid and an eid to RestRepository.seenlabel and returns the Observable
 * that call yields.
 */
package mvp.usecase.domain.tag;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TagSeenU extends UseCase {


    String eid;
    String spid;



    public TagSeenU(String eid) {
        this.eid = eid;


    }


    @Override
    protected Observable buildUseCaseObservable() {

        // Only uid and eid go into the request body; the uid is fetched from UserInfo at the
        // moment the observable is built.
        return RestRepository.getInstance().seenlabel(
                new Body(UserInfo.getUserInfo().getUid(), eid));
    }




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
