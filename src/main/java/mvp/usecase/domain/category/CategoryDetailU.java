package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.category.CategoryDetail;
import mvp.model.bean.category.Relation;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the detail of the category item rid of the given type, as the current user sees it.
 * The server counts the request as the user reading the item.
 */
public class CategoryDetailU extends UseCase {

    int type;
    String rid;

    public CategoryDetailU(int type, String rid) {
        this.type = type;
        this.rid = rid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().categoryDetail(
                new Body(UserInfo.getUserInfo().getUid(), type, rid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("type")
        int type;
        @SerializedName("rid")
        String rid;

        public Body(String uid, int type, String rid) {
            this.uid = uid;
            this.type = type;
            this.rid = rid;
        }
    }

    /**
     * The detail, with the number of comments, whether the user stored the item (store 1) and
     * the resources linked to it.
     */
    public static class Response extends CategoryDetail {
        @SerializedName("comment")
        int comment;
        @SerializedName("store")
        int store;
        @SerializedName("relation")
        List<Relation> relation;

        public int getComment() {
            return comment;
        }

        public boolean isStore() {
            return store == 1;
        }

        public List<Relation> getRelation() {
            return relation;
        }
    }
}
