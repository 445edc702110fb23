/*
 * Loads one feed page through RestRepository.feed with the current uid and the page set by
 * setPage, which defaults to 0.
 */
package mvp.usecase.domain.main;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class FeedU  extends UseCase{

    int page;

    public FeedU() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().feed(UserInfo.getUserInfo().getUid(), page);
    }

}
