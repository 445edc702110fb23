/*
 * Requests a user list from RestRepository.browse_user_list for the current user, a fixed id and
 * p; the uid is read from UserInfo each time the observable is built.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsBrowsedTongshiU extends UseCase {

    /**
     * Zero until setP is called; it is read at build time, so a change reaches only observables
     * built afterwards.
     */
    int    p;
    String id;

    public void setP(int p) {
        this.p = p;
    }

    public NewsBrowsedTongshiU(String id) {
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .browse_user_list(UserInfo.getUserInfo()
                                                       .getUid(),
                                               id,
                                               p);
    }
}
