/*
 * Sends a map of string keys to integer values for the signed-in user. buildUseCaseObservable
 * pairs the current uid with the map in a Body, which Gson serializes as uid and data, and passes
 * it to RestRepository.dadian.
 */
package mvp.usecase.domain.setting;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DaDianU extends UseCase{

    /**
     * Stored as the same map object the caller passed; no copy is made here.
     */
    private Map<String, Integer> data;

    public DaDianU(Map<String, Integer> data){
        this.data = data;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        String userID = null;
        if (UserInfo.getUserInfo() != null) {
            userID = UserInfo.getUserInfo().getUid();
        }
        // Without user info, or with an empty uid, no request is built and null is returned
        // instead of an Observable.
        if (TextUtils.isEmpty(userID)) return null;
        return RestRepository.getInstance().dadian(new Body(userID, data));
    }
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("data")
        Map<String, Integer> data;
        public Body(String uid, Map<String, Integer> data){
            this.uid = uid;
            this.data = data;
        }
    }
}
