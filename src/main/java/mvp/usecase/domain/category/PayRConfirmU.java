/*
 * Confirms the month given at construction for the current user by posting a Body of uid and month
 * to confirmPayRoll.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class PayRConfirmU extends UseCase {

    String month;

    public PayRConfirmU(String month) {
        this.month = month;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is taken from UserInfo at build time, so a login change between construction and
        // build changes the sender.
        Body body = new Body(UserInfo.getUserInfo().getUid(),month);
        return RestRepository.getInstance().confirmPayRoll(body);
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("month")
        String month;

        public Body(String uid,String month) {
            this.uid = uid;
            this.month = month;
        }
    }
}
