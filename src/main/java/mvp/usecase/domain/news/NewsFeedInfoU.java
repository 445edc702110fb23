/*
 * Fetches from RestRepository.newsFeedInfo for the current UserInfo uid and an int id set through
 * setId, which is 0 if never set.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsFeedInfoU extends UseCase {
    int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().newsFeedInfo(UserInfo.getUserInfo().getUid(), id);
    }
}
