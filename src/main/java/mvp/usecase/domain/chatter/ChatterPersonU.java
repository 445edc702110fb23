/*
 * Requests a page of people for a question id through RestRepository's getCreditPerson. It passes
 * the uid from UserInfo, the qid and the page number.
 */
package mvp.usecase.domain.chatter;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ChatterPersonU extends UseCase {
    String qid;
    /**
     * Stays zero until setPageNum is called, so the first request uses page 0.
     */
    int page;
    public void setPageNum(int page)
    {
        this.page =page;
    }
    public void setQid(String qid)
    {
        this.qid =qid;
    }

    public ChatterPersonU(String qid)
    {
        this.qid = qid;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getCreditPerson(UserInfo.getUserInfo().getUid(), qid, page);
    }

}
