/*
 * Loads one item by id for the current user, choosing between two RestRepository endpoints by a
 * flag fixed at construction.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsInfoU extends UseCase {

    boolean isFromSearch = false;
    String  id;

    public NewsInfoU(boolean isFromSearch, String id) {
        this.isFromSearch = isFromSearch;
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // True routes to news_search_info and false to news_info; both get the same uid and id, so
        // only the endpoint differs.
        return isFromSearch ? RestRepository.getInstance()
                                            .news_search_info(UserInfo.getUserInfo()
                                                                      .getUid(), id)
                            : RestRepository.getInstance()
                                            .news_info(UserInfo.getUserInfo()
                                                               .getUid(), id);
    }
}
