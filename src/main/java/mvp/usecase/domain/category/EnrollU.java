package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Enrolls the current user in the plan rid, or cancels the enrollment, as set by setIsEnroll
 * (enroll by default). Sent as op 1 (enroll) or 0 (cancel).
 */
public class EnrollU extends UseCase {

    String rid;
    boolean isEnroll = true;

    public EnrollU(String rid) {
        this.rid = rid;
    }

    public void setIsEnroll(boolean isEnroll) {
        this.isEnroll = isEnroll;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().enroll(
                new Body(UserInfo.getUserInfo().getUid(), rid, isEnroll ? 1 : 0));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("rid")
        String rid;
        @SerializedName("op")
        int op;

        public Body(String uid, String rid, int op) {
            this.uid = uid;
            this.rid = rid;
            this.op = op;
        }
    }
}
