/*
 * Fetches the hot list for the uid given to the constructor, passing it straight to
 * RestRepository's getHotList instead of reading the stored user.
 */
package mvp.usecase.domain.chatter;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class HotListU extends UseCase{

    String mUid ;

    public HotListU(String mUid)
    {
       this.mUid = mUid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getHotList(mUid);
    }
}
