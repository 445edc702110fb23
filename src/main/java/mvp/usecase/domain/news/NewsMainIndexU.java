/*
 * Fetches from RestRepository.news_index with no input but the current UserInfo uid, so builds
 * differ only if that uid has changed.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsMainIndexU extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .news_index(UserInfo.getUserInfo()
                                                 .getUid());
    }

}
