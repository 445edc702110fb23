package mvp.usecase.domain.ask;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import library.util.BitmapUtil;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Publishes a question with an optional picture, sent as Base64 text. Tag, credit and the
 * invited users (arids) are sent only after their setters were called.
 */
public class AskPubU extends UseCase {

    String subject;
    String content;
    Bitmap bitmap;
    Integer tag;
    Integer credit;
    String arids;

    public AskPubU(String subject, String content, Bitmap bitmap) {
        this.subject = subject;
        this.content = content;
        this.bitmap = bitmap;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    /**
     * The invited users, comma separated.
     */
    public void setArids(String arids) {
        this.arids = arids;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // no bitmap gives a null picture, which is left out
        String picture = BitmapUtil.bitmapToBase64(bitmap);
        return RestRepository.getInstance().askPub(new Body(UserInfo.getUserInfo().getUid(),
                subject, content, picture, tag, credit, arids));
    }

    /**
     * Null fields are left out of the JSON.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("subject")
        String subject;
        @SerializedName("content")
        String content;
        @SerializedName("picture")
        String picture;
        @SerializedName("tag")
        Integer tag;
        @SerializedName("credit")
        Integer credit;
        @SerializedName("arids")
        String arids;

        public Body(String uid, String subject, String content, String picture, Integer tag,
                    Integer credit, String arids) {
            this.uid = uid;
            this.subject = subject;
            this.content = content;
            this.picture = picture;
            this.tag = tag;
            this.credit = credit;
            this.arids = arids;
        }
    }
}
