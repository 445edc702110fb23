/*
 * Builds the request that adds a label. The constructor stores eid, spid, name and the anonymous
 * flag. buildUseCaseObservable wraps them with the current user's uid in a Body, which Gson
 * serializes, and passes it to RestRepository.addlabel. The uid is read from UserInfo when the
 * observable is built, not when the use case is constructed.
 */
package mvp.usecase.domain.tag;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TagAddU extends UseCase {


    String eid;

    String spid;

    String name;

    /**
     * Sent unchanged as the JSON field anonymous; no range is checked here, so any int reaches the
     * request.
     */
    int anonymous;


    public TagAddU(String eid, String spid, String name,int anonymous) {
        this.eid = eid;
        this.spid = spid;
        this.name = name;
        this.anonymous = anonymous;
    }


    @Override
    protected Observable buildUseCaseObservable() {
                return RestRepository.getInstance().addlabel(
                        new Body(UserInfo.getUserInfo().getUid(), eid,spid,name,anonymous));
    }




    public static class Body {
        public Body(String uid,String eid, String spid, String name,int anonymous) {
            this.uid    = uid;
            this.eid  = eid;
            this.spid  = spid;
            this.name  = name;
            this.anonymous  = anonymous;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("eid")
        String eid;

        @SerializedName("spid")
        String spid;

        @SerializedName("name")
        String name;

        @SerializedName("anonymous")
        int anonymous;
    }

}
