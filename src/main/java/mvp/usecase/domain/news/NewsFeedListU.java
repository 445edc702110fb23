/*
 * Loads a list from RestRepository.feed_list for the current user, passing a follow_status string
 * given to the constructor or to setFollowStatus.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsFeedListU extends UseCase {

    String follow_status;

    public void setFollowStatus(String follow_status) {
        this.follow_status = follow_status;
    }

    /**
     * Leaves follow_status null, so setFollowStatus must run before the build if a value is to be
     * sent.
     */
    public NewsFeedListU() {

    }

    public NewsFeedListU(String follow_status) {
        this.follow_status = follow_status;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .feed_list(UserInfo.getUserInfo()
                                                .getUid(), follow_status);
    }
}
