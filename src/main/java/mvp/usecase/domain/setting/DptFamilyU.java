/*
 * Requests a view keyed by a dptval string for the signed-in user. The value is set in the
 * constructor or replaced through setDptval. buildUseCaseObservable wraps it with the uid in a
 * Body whose list field is always 1 and passes it to RestRepository.viewdpt.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DptFamilyU extends UseCase {

    private String dptval;

    private int list;

    public DptFamilyU(String dptval) {
        this.dptval = dptval;
    }

    public String getDptval() {
        return dptval;
    }

    public void setDptval(String dptval) {
        this.dptval = dptval;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // dptval is read at build time, so a setDptval call made before building decides what is
        // sent; user info must be present.
        return RestRepository.getInstance().viewdpt(new Body(UserInfo.getUserInfo().getUid(), dptval));
    }

    public static class Body {
        @SerializedName("list")
        int list = 1;
        @SerializedName("uid")
        String uid;
        @SerializedName("dptval")
        String dptval;
        /**
         * The content argument goes into dptval, and list is set to 1 again on top of its
         * initializer, so every request carries list 1.
         */
        public Body(String uid, String content) {
            this.uid = uid;
            this.dptval = content;
            this.list = 1;
        }
    }
}
