/*
 * Posts a comment on a category item. Building the observable packs the current uid, rid and
 * content into a Body for RestRepository.categoryComment. Response maps the reply's comment key.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Comments on the category item rid; the reply carries the item's new comment count.
 */
public class CategoryCommentU extends UseCase {

    String rid;
    String content;

    public CategoryCommentU(String rid, String content) {
        this.rid = rid;
        this.content = content;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid comes from UserInfo each time the observable is built.
        return RestRepository.getInstance().categoryComment(
                new Body(UserInfo.getUserInfo().getUid(), rid, content));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("rid")
        String rid;
        @SerializedName("content")
        String content;

        public Body(String uid, String rid, String content) {
            this.uid = uid;
            this.rid = rid;
            this.content = content;
        }
    }

    /**
     * Gson fills comment from the JSON key of that name. If the reply lacks it, the int stays 0.
     */
    public static class Response {
        @SerializedName("comment")
        int comment;

        public int getComment() {
            return comment;
        }
    }
}
