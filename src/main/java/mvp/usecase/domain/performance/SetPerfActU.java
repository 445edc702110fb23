/*
 * Sends a pfid, a list of PostIndex entries and a self description, with the uid from UserInfo,
 * through RestRepository's setPerfAct. The constructor fixes pfid and the list; only self_desc has
 * a setter.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.performance.PostIndex;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SetPerfActU extends UseCase {
    private String pfid;
    /**
     * Defaults to "", so a request built without setSelf_desc still carries a string.
     */
    String self_desc = "";
    List<PostIndex> postIndexWR;

    public void setSelf_desc(String self_desc) {
        this.self_desc = self_desc;
    }

    public SetPerfActU(String pfid, List<PostIndex> postIndexWR) {
        this.pfid = pfid;
        this.postIndexWR = postIndexWR;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setPerfAct(
                new Body(UserInfo.getUserInfo().getUid(), pfid, postIndexWR,self_desc));
    }


    public static class Body {
        public Body(String uid, String pfid, List<PostIndex> postIndexWR, String self_desc) {
            this.pfid = pfid;
            this.uid = uid;
            this.postIndexWR = postIndexWR;
            this.self_desc = self_desc;
        }

        @SerializedName("pfid")
        String pfid;
        @SerializedName("uid")
        String uid;
        /**
         * The list goes out under the JSON key "act", not under its field name. The constructors
         * store the caller's list reference as is.
         */
        @SerializedName("act")
        List<PostIndex> postIndexWR;
        @SerializedName("self_desc")
        String self_desc;
    }

}
