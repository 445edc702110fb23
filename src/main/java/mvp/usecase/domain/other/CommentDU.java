/*
 * Builds a Body holding the current user's uid plus the rid and ts given to the constructor, and
 * sends it through RestRepository.deleteCategoryComment.
 */
package mvp.usecase.domain.other;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class CommentDU extends UseCase {

    String rid;
    /**
     * Passed unchanged as the JSON ts value; no range check is made.
     */
    long ts;

    public CommentDU(String rid, long ts) {
        this.rid = rid;
        this.ts = ts;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid comes from UserInfo when the observable is built.
        return RestRepository.getInstance().deleteCategoryComment(new Body(UserInfo.getUserInfo().getUid(), rid, ts));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("rid")
        String rid;
        @SerializedName("ts")
        long   ts;

        public Body(String uid, String rid, long ts) {
            this.uid = uid;
            this.rid = rid;
            this.ts = ts;
        }
    }

}
