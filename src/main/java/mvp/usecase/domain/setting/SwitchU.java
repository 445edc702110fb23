/*
 * Turns a named switch on or off for the signed-in user. The constructor keeps the switch name and
 * the op value. buildUseCaseObservable adds the current uid, wraps them in a Body serialized as
 * uid, switch and op, and passes it to RestRepository.switchs.
 */
package mvp.usecase.domain.setting;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 开关
 */
public class SwitchU extends UseCase{
    /**
     * 开关名称
     */
    private String data;
    /**
     * 设置为 开关操作符
     */
    private String on;
    public SwitchU(String data, String on){
        this.data = data;
        this.on = on;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        String userID = null;
        if (UserInfo.getUserInfo() != null) {
            userID = UserInfo.getUserInfo().getUid();
        }
        // With no user info, or a null or empty uid, null is returned and no request is built.
        if (TextUtils.isEmpty(userID)) return null;
        return RestRepository.getInstance().switchs(new Body(userID, data, on));
    }
    public static class Body {
        @SerializedName("uid")
        String uid;
        /**
         * The name is serialized under the JSON key switch, since switch is a Java keyword and
         * cannot name a field.
         */
        @SerializedName("switch")
        String switchs;
        @SerializedName("op")
        String op;
        public Body(String uid, String switchs, String op){
            this.uid = uid;
            this.switchs = switchs;
            this.op = op;
        }
    }
}
