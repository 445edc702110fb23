package mvp.usecase.domain.chatter;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * The ranking of the most active colleagues of the circle, with the current user's own place.
 */
public class ChatterHotU extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getChatterHot(UserInfo.getUserInfo().getUid());
    }
}
