/*
 * Fetches the topic list for the current UserInfo uid and a key through RestRepository's
 * getTopicList.
 */
package mvp.usecase.domain.chatter;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ChatterTopicU extends UseCase {

    /**
     * The no-argument constructor leaves key as the empty string, so that form sends an empty key.
     */
    String key = "";

    public ChatterTopicU()
    {
        key = key;
    }

    public ChatterTopicU(String key)
    {
        this.key = key;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getTopicList(UserInfo.getUserInfo().getUid(),key);
    }

}
