/*
 * Updates messages of one type through RestRepository.updMess, sending the current uid with the ts
 * and type fixed by the constructor.
 */
package mvp.usecase.domain.main;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class UpdMessU extends UseCase {
    long ts;
    String type;

    public UpdMessU(long ts, String type) {
        this.ts = ts;
        this.type = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().updMess(new Body(UserInfo.getUserInfo().getUid(), ts, type));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        /**
         * Declared long to match the constructor, so timestamps beyond the int range are sent
         * intact.
         */
        @SerializedName("ts")
        long ts;
        @SerializedName("type")
        String type;

        public Body(String uid, long ts, String type) {
            this.uid = uid;
            this.ts = ts;
            this.type = type;
        }
    }

}
