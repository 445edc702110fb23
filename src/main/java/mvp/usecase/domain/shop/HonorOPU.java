/*
 * Sends an operation string op against an hid for the current user through getHonorOP. Both values
 * are fixed at construction and cannot be changed afterwards.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class HonorOPU extends UseCase{
    String hid;
    String op;

    /**
     * The constructor takes op then hid, while Body takes hid then op. The call in
     * buildUseCaseObservable puts them back into the right slots, so keep both orders in mind when
     * editing.
     */
    public HonorOPU(String op, String hid) {
        this.op = op;
        this.hid = hid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getHonorOP(new Body(UserInfo.getUserInfo().getUid(), hid, op));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("hid")
        String hid;
        @SerializedName("op")
        String op;

        public Body(String uid, String hid, String op) {
            this.uid = uid;
            this.hid = hid;
            this.op = op;
        }
    }
}
