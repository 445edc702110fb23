/*
 * Fetches detail for the uid given at construction. It never reads the current user, so any user's
 * uid can be passed.
 */
package mvp.usecase.domain.main;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class UserDetailU extends UseCase {
    String mUid;

    public UserDetailU(String uid) {
        mUid = uid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getUserDetail(mUid);
    }
}
