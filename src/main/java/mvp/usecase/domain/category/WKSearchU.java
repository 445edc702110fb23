/*
 * Searches categories by name. buildUseCaseObservable wraps the stored user's uid and the
 * constructor's name in a Body and hands it to RestRepository's classSearch, whose result is the
 * returned Observable.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WKSearchU extends UseCase{
    String name;
    public WKSearchU(String name)
    {
        this.name =name;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().classSearch(new Body(SPHelper.getUserInfo().getUid(),name));
    }

    public static class Body
    {
        @SerializedName("uid")
        String uid;
        @SerializedName("name")
        String  name;

        public Body(String uid,String name)
        {
            this.uid = uid;
            this.name = name;
        }
    }
}
