/*
 * Uploads a document to one meeting: the meeting ID, name, subfix and doc strings are sent
 * together with the current user's uid to the repository's meetingListUpload call. Response models
 * a reply that carries a hash string, and MeetingDocDelU takes a hash under the same key name.
 */
package mvp.usecase.domain.meet;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class MeetingDocAddU extends UseCase {


    String mid;
    String name;
    String subfix;
    String doc;

    public MeetingDocAddU(String mid, String name, String subfix, String doc) {
        this.mid = mid;
        this.name = name;
        this.subfix = subfix;
        this.doc = doc;
    }

    @Override
    protected Observable buildUseCaseObservable() {

       // The uid is read from UserInfo at build time, and all four strings go into the body
       // exactly as they were given to the constructor.
       return RestRepository.getInstance().meetingListUpload(
                new Body(UserInfo.getUserInfo().getUid(),
                        mid,
                        name,
                        subfix,
                        doc)
        );
    }

    public static class Response{
        @SerializedName("hash")
        String hash;

        public String getHash() {
            return hash;
        }
    }

    public static class Body{
        /**
         * The empty default is always replaced, because the only constructor assigns uid.
         */
        @SerializedName("uid")
        String uid = "";
        @SerializedName("mid")
        String mid;
        @SerializedName("name")
        String name;
        @SerializedName("subfix")
        String subfix;
        @SerializedName("doc")
        String doc;

        public Body(String uid, String mid, String name, String subfix, String doc) {
            this.uid = uid;
            this.mid = mid;
            this.name = name;
            this.subfix = subfix;
            this.doc = doc;
        }
    }
}
