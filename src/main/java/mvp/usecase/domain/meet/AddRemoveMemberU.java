/*
 * Sends a request that pairs one meeting ID with an array of member IDs and the current user's
 * uid, through the repository's addRemoveMember call. The array goes out under the key "adds".
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class AddRemoveMemberU extends UseCase{


    String mid;
    String[] adds;


    public AddRemoveMemberU(String mid, String[] adds) {
        this.mid = mid;
        this.adds = adds;
    }

    /**
     * The uid is read from UserInfo here, when the observable is built, rather than in the
     * constructor, so it belongs to whichever user is current at that moment.
     */
    @Override
    protected Observable buildUseCaseObservable() {

        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                mid,
                adds);

        return RestRepository.getInstance().addRemoveMember(body);
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("mid")
        String mid;
        @SerializedName("adds")
        String[] adds;


        public Body(String uid, String mid, String[] adds) {
            this.uid = uid;
            this.mid = mid;
            this.adds = adds;
        }
    }
}
