/*
 * Builds the enter report from the rid given at construction and the uid of the user logged in at
 * build time, sent as a Body to RestRepository.userEnterLiveRoom.
 */
package mvp.usecase.domain.live;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Reports that the current user entered the live room rid.
 */
public class UserEnterLiveRoomU extends UseCase {

    String rid;

    public UserEnterLiveRoomU(String rid) {
        this.rid = rid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().userEnterLiveRoom(
                new Body(UserInfo.getUserInfo().getUid(), rid));
    }

    /**
     * Same JSON shape, uid and rid, as the leave and keep-alive bodies.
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
