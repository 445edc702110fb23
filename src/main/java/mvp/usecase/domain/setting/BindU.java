/*
 * Binds or unbinds a device for the signed-in user. The constructor keeps the device id and the op
 * value. buildUseCaseObservable reads the current uid, wraps all three into a Body that Gson
 * serializes as uid, devid and op, and hands it to RestRepository.bind.
 */
package mvp.usecase.domain.setting;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 设备绑定/解绑
 */
public class BindU extends UseCase{
    /**
     * 设备唯一标识
     */
    private String devid;
    /**
     * 设置为 开关的开或关
     */
    private String on;
    public BindU(String devid, String on){
        this.devid = devid;
        this.on = on;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        String userID = null;
        if (UserInfo.getUserInfo() != null) {
            userID = UserInfo.getUserInfo().getUid();
        }
        // With no user info, or a null or empty uid, no Body is built and null is returned instead
        // of an Observable.
        if (TextUtils.isEmpty(userID)) return null;
        return RestRepository.getInstance().bind(new Body(userID, devid, on));
    }
    /**
     * Request payload; the on value from the use case travels under the JSON key op.
     */
    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("devid")
        String devid;
        @SerializedName("op")
        String op;
        public Body(String uid, String devid, String op){
            this.uid = uid;
            this.devid = devid;
            this.op = op;
        }
    }
}
