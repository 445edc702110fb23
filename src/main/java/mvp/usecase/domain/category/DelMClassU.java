/*
 * Deletes the entry identified by mcid for the current user through RestRepository.delMClass; the
 * uid comes from SPHelper.getUserInfo at build time.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DelMClassU extends UseCase {

    String mcid;

    public DelMClassU(String mcid) {
        this.mcid = mcid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().delMClass(new Body(SPHelper.getUserInfo().getUid(), mcid));
    }

    /**
     * Gson reply shape holding the mcid read from the response JSON.
     */
    public static class Response {
        @SerializedName("mcid")
        String mcid;

        public String getMcid() {
            return mcid;
        }
    }

    /**
     * Request body with the keys uid and mcid.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("mcid")
        String mcid;

        public Body(String uid,String mcid) {
            this.uid = uid;
            this.mcid = mcid;
        }
    }
}
