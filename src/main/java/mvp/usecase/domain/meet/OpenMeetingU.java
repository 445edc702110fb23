/*
 * Opens a meeting by sending a title, an array of member IDs, a room ID and the current user's uid
 * to the repository's openMeet call. The request carries no meeting ID; Response models a reply
 * that returns mid together with zoom_userid and zoom_usertoken.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class OpenMeetingU extends UseCase {

    String title;
    String[] members;
    long room_id;

    public OpenMeetingU(String title, String[] members, long room_id) {
        this.title = title;
        this.members = members;
        this.room_id = room_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // The uid is read from UserInfo when the observable is built, not when the use case is
        // constructed.
        Body body = new Body(
                UserInfo.getUserInfo().getUid(),
                title,
                members,
                room_id);

        return RestRepository.getInstance().openMeet(body);
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("title")
        String title;
        /**
         * Here the member array goes out under the key "members", whereas InviteMeetingU sends its
         * array under "adds".
         */
        @SerializedName("members")
        String[] members;
        @SerializedName("room_id")
        long room_id;

        public Body(String uid, String title, String[] members, long room_id) {
            this.uid = uid;
            this.title = title;
            this.members = members;
            this.room_id = room_id;
        }
    }
    /**
     * Gson fills these three fields from the reply's keys and leaves any field null when its key
     * is absent. The getters are the only way to read them.
     */
    public static class Response{
        @SerializedName("zoom_userid")
        String zoom_userid;

        @SerializedName("zoom_usertoken")
        String zoom_usertoken;

        @SerializedName("mid")
        String mid;

        public String getMid() {
            return mid;
        }

        public String getZoom_userid() {
            return zoom_userid;
        }

        public String getZoom_usertoken() {
            return zoom_usertoken;
        }
    }
}
