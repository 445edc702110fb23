/*
 * Deletes one time entry by its hid, sending it with the current user's uid through
 * RestRepository.deleteTime.
 */
package mvp.usecase.domain.time;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DeleteTimeU extends UseCase {
    /**
     * hid is the only input. It is placed in the Body as given, with no null or empty check here.
     */
    String hid;

    public DeleteTimeU(String hid) {
        this.hid = hid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().deleteTime(
                new Body(UserInfo.getUserInfo().getUid(), hid));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("hid")
        String hid;

        public Body(String uid, String hid) {
            this.uid = uid;
            this.hid = hid;
        }

    }
}
