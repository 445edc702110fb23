/*
 * Requests a list from RestRepository.newsList for the current user, using four values set through
 * setters before the build: feed_id, type, ts and ts_type, each 0 if left unset.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsMainListU extends UseCase {

    int  feed_id;
    int  type;
    long ts;
    int  ts_type;

    public void setFeed_id(int feed_id) {
        this.feed_id = feed_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setTs_type(int ts_type) {
        this.ts_type = ts_type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The arguments go in the order type, feed_id, ts, ts_type, which is not the order the
        // fields are declared in.
        return RestRepository.getInstance()
                             .newsList(UserInfo.getUserInfo()
                                               .getUid(), type, feed_id, ts, ts_type);
    }

}
