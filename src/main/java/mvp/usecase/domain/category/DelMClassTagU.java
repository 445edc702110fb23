/*
 * Deletes a tag by mcid for the current user, taking the uid from SPHelper.getUserInfo when the
 * observable is built; Response models a reply that carries an mcid.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DelMClassTagU extends UseCase {

    String mcid;

    public DelMClassTagU(String mcid) {
        this.mcid = mcid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().delMClassTag(new Body(SPHelper.getUserInfo().getUid(), mcid));
    }

    /**
     * Gson reply shape; mcid is filled from the JSON key mcid and can only be read through
     * getMcid.
     */
    public static class Response {

        @SerializedName("mcid")
        String mcid;

        public String getMcid() {
            return mcid;
        }
    }

    public static class Body {

        @SerializedName("uid")
        String uid;
        @SerializedName("mcid")
        String mcid;

        public Body(String uid, String mcid) {
            this.uid = uid;
            this.mcid = mcid;
        }
    }
}
