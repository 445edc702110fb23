/*
 * Sends RestRepository.delDealPlan the current user's uid and the did given to the constructor,
 * and returns the Observable that call yields.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DelDealPlanU extends UseCase {

    private String did;

    public DelDealPlanU(String did) {
        this.did = did;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid comes from UserInfo when this method runs, not when the use case is created.
        return RestRepository.getInstance().delDealPlan(new Body(UserInfo.getUserInfo().getUid(), did));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("did")
        String did;


        public Body(String uid, String did) {
            this.uid = uid;
            this.did = did;

        }
    }

}
