/*
 * Deletes a document from a meeting by sending the meeting ID, the document hash and the current
 * user's uid to the repository's meetingListDelete call.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class MeetingDocDelU extends UseCase {
    String mid;
    String hash;

    public MeetingDocDelU(String mid, String hash) {
        this.mid = mid;
        this.hash = hash;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return RestRepository.getInstance().meetingListDelete(
                new Body(UserInfo.getUserInfo().getUid(),
                        mid,
                        hash)
        );
    }



    public static class Body{
        @SerializedName("uid")
        String uid = "";
        @SerializedName("mid")
        String mid;
        @SerializedName("hash")
        String hash;

        public Body(String uid, String mid, String hash) {
            this.uid = uid;
            this.mid = mid;
            this.hash = hash;
        }
    }
}
