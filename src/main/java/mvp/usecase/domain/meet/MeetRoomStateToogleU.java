/*
 * Sets the status of a room by sending a long room ID, an int status code and the current user's
 * uid to the repository's set_room_status call. Response models a reply that carries an integer
 * errcode.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class MeetRoomStateToogleU extends UseCase {

    long room_id;
    int status;

    public MeetRoomStateToogleU(long room_id, int status) {
        this.room_id = room_id;
        this.status = status;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // The room ID and status are passed through unchanged; this class does not check the range
        // or meaning of status.
        return RestRepository.getInstance().set_room_status(
                new Body(UserInfo.getUserInfo().getUid(), room_id, status));
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("room_id")
        long room_id;
        @SerializedName("status")
        int status;

        public Body(String uid, long room_id, int status) {
            this.uid = uid;
            this.room_id = room_id;
            this.status = status;
        }
    }

    /**
     * Gson fills errcode from the reply's "errcode" key; when the key is missing, the int stays 0.
     */
    public static class Response{
        @SerializedName("errcode")
        int errcode;

        public int getErrcode() {
            return errcode;
        }
    }
}
