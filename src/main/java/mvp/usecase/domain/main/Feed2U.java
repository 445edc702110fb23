/*
 * Loads the feed through RestRepository.feed2 using the current uid and the timestamp ts set by
 * setTs.
 */
package mvp.usecase.domain.main;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class Feed2U  extends UseCase{

    int page;
    /**
     * Sent as 0 when setTs is never called.
     */
    long ts;

    public Feed2U() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().feed2( UserInfo.getUserInfo().getUid(), ts);
    }

}
