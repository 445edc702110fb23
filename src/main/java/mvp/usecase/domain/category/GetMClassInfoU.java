/*
 * Looks up one item by mcid through RestRepository.getMClassInfo, pairing the id fixed at
 * construction with the uid that SPHelper holds when the observable is built.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetMClassInfoU extends UseCase {

    String mcid;

    public GetMClassInfoU(String mcid) {
        this.mcid = mcid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getMClassInfo(new Body(SPHelper.getUserInfo().getUid(), mcid));
    }

    /**
     * Gson body sent with the keys mcid and uid.
     */
    public static class Body {

        @SerializedName("mcid")
        String mcid;

        @SerializedName("uid")
        String uid;

        public Body(String uid,String mcid) {
            this.mcid = mcid;
            this.uid = uid;
        }
    }
}
