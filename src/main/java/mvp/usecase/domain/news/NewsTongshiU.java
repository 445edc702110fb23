/*
 * Fetches from RestRepository.follow_colleague_list for the current user, using an id and p set
 * through setters, both 0 when unset.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsTongshiU extends UseCase {

    int id;
    int p;

    public void setId(int id) {
        this.id = id;
    }

    public void setP(int p) {
        this.p = p;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .follow_colleague_list(UserInfo.getUserInfo()
                                                            .getUid(), id, p);
    }
}
