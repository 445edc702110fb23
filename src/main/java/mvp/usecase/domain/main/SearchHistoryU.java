/*
 * Requests hot search data from RestRepository.searchhot, passing only the uid of the current
 * user.
 */
package mvp.usecase.domain.main;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SearchHistoryU extends UseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().searchhot(UserInfo.getUserInfo().getUid());
    }
}
