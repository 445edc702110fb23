package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Publishes a chatter post. Its images are uploaded afterwards with ChatterPubConU under the qid
 * of the Response. Mentioned users (ateids) and the tag are sent only after their setters were
 * called.
 */
public class ChatterPubU extends UseCase {

    String content;
    String picture;
    boolean anonymous;
    String ateids;
    String tag;

    /**
     * @param picture   a picture sent with the text, or null
     * @param anonymous whether the post hides its author
     */
    public ChatterPubU(String content, String picture, boolean anonymous) {
        this.content = content;
        this.picture = picture;
        this.anonymous = anonymous;
    }

    public void setAteids(String ateids) {
        this.ateids = ateids;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().chatterPub(new Body(UserInfo.getUserInfo().getUid(),
                content, picture, anonymous ? 1 : 0, ateids, tag));
    }

    /**
     * Null fields are left out of the JSON.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("content")
        String content;
        @SerializedName("picture")
        String picture;
        @SerializedName("anonymous")
        int anonymous;
        @SerializedName("ateids")
        String ateids;
        @SerializedName("tag")
        String tag;

        public Body(String uid, String content, String picture, int anonymous, String ateids,
                    String tag) {
            this.uid = uid;
            this.content = content;
            this.picture = picture;
            this.anonymous = anonymous;
            this.ateids = ateids;
            this.tag = tag;
        }
    }

    public static class Response {
        @SerializedName("qid")
        String qid;

        public String getQid() {
            return qid;
        }
    }
}
