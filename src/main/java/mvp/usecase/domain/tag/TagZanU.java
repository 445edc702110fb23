/*
 * Sends a followlabel request. The constructor keeps eid, spid, name and type, and
 * buildUseCaseObservable combines them with the current user's uid. It builds a Body that Gson
 * serializes and passes it to RestRepository.followlabel.
 */
package mvp.usecase.domain.tag;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TagZanU extends UseCase {


    String eid;

    String spid;

    String  name;

    int   type;



    public TagZanU(String eid, String spid, String name,int type) {
        this.eid = eid;
        this.spid = spid;
        this.name = name;
        this.type = type;
    }


    @Override
    protected Observable buildUseCaseObservable() {

        return RestRepository.getInstance().followlabel(
                new Body(UserInfo.getUserInfo().getUid(), eid,spid,name,type));


    }




    public static class Body {
        /**
         * The last parameter receives TagZanU's type value. It is stored in the field serialized
         * under the JSON key type.
         */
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

        /**
         * Goes out under the key type; the Java field name never reaches the JSON.
         */
        @SerializedName("type")
        int anonymous;
    }

}
