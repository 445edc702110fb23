/*
 * Fetches from RestRepository.feed_recommend_list, taking no input but the uid read from UserInfo
 * on each build.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsRecommendU extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .feed_recommend_list(UserInfo.getUserInfo()
                                                          .getUid());
    }
}
