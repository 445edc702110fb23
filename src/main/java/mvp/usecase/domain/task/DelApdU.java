/*
 * Sends a request to RestRepository.delAppend for the entry named by sid and hash. The request is
 * tagged with a type and the current user's uid, all wrapped in one Body.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DelApdU extends UseCase {


    /**
     * Overrides the type after construction. It only takes effect if called before the observable
     * is built, since type is read at that point.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Defaults to note, which the two-argument constructor keeps; the three-argument constructor
     * replaces it with the given value.
     */
    String type = "note";
    String sid;
    String hash;

    public DelApdU(String sid,String hash) {
        this.sid = sid;
        this.hash = hash;
    }

    public DelApdU(String sid,String hash, String type) {
        this.sid = sid;
        this.hash = hash;
        this.type = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
                return RestRepository.getInstance().delAppend(
                        new Body(UserInfo.getUserInfo().getUid(), type, sid,hash));
    }

    public static class Body {
        public Body(String uid,String type,String sid,String hash) {
            this.uid    = uid;
            this.type  = type;
            this.sid = sid;
            this.hash = hash;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("type")
        String type;

        @SerializedName("sid")
        String sid;

        @SerializedName("hash")
        String hash;


    }

}
