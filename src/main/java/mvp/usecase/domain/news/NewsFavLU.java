/*
 * Fetches a list from RestRepository.newsFavL, passing the current UserInfo uid and p, which stays
 * 0 unless setP was called before the build.
 */
package mvp.usecase.domain.news;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsFavLU extends UseCase {

    int p;

    public void setP(int p) {
        this.p = p;
    }



    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .newsFavL(UserInfo.getUserInfo()
                                               .getUid(), p);
    }
}
