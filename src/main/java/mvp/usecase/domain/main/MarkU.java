/*
 * Sends the mark operation op for the current user through RestRepository.mark. When no user uid
 * is available, it returns null instead of an observable.
 */
package mvp.usecase.domain.main;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class MarkU extends UseCase{

    private String op;

    public MarkU(String op) {
        this.op = op;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        String uid = null;
        if (UserInfo.getUserInfo() != null) {
            uid = UserInfo.getUserInfo().getUid();
        }
        // TextUtils.isEmpty treats both null and "" as empty, so missing user info and a blank uid
        // both produce null here.
        return TextUtils.isEmpty(uid) ? null : RestRepository.getInstance().mark(new Body(uid, op, "yyyy"));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("op")
        String op;
        @SerializedName("opid")
        String opid;

        public Body(String uid, String op, String opid) {
            this.uid = uid;
            this.op = op;
            this.opid = opid;
        }
    }
}
