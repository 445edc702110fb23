/*
 * Runs a title search. Building the observable pairs the current user's uid with keyword in a Body
 * and returns RestRepository's categorySearch observable. The keyword is sent exactly as given.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Searches the titles of every category (and of the Q&amp;A) for keyword.
 */
public class CategorySearchU extends UseCase {

    /**
     * Fixed at construction, and no setter changes it, so a new search needs a new instance.
     */
    String keyword;

    public CategorySearchU(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().categorySearch(
                new Body(UserInfo.getUserInfo().getUid(), keyword));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("keyword")
        String keyword;

        public Body(String uid, String keyword) {
            this.uid = uid;
            this.keyword = keyword;
        }
    }
}
