/*
 * Keeps the replay's rid from the constructor and, whenever the observable is built, sends it
 * together with the logged-in uid as a Body to RestRepository.getRecordLiveInfo.
 */
package mvp.usecase.domain.live;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the details of the recorded (replay) live rid.
 */
public class GetRecordLiveInfoU extends UseCase {

    String rid;

    public GetRecordLiveInfoU(String rid) {
        this.rid = rid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getRecordLiveInfo(
                new Body(UserInfo.getUserInfo().getUid(), rid));
    }

    /**
     * Serialized with the keys uid and rid.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("rid")
        String rid;

        public Body(String uid, String rid) {
            this.uid = uid;
            this.rid = rid;
        }
    }
}
