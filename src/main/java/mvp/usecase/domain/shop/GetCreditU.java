/*
 * Asks getCredit4Goods for the current user's data, sending only the uid. The reply is described
 * as Response, which holds an integer credit and a phone string mapped from the JSON keys credit
 * and phone.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetCreditU extends UseCase{
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getCredit4Goods(new Body(UserInfo.getUserInfo().getUid()));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        public Body(String uid) {
            this.uid = uid;
        }
    }

    /**
     * If the reply lacks credit, the int keeps its default of 0. A missing phone stays null.
     */
    public static class Response {
        @SerializedName("credit")
        int credit;
        @SerializedName("phone")
        String phone;

        public int getCredit() {
            return credit;
        }

        public String getPhone() {
            return phone;
        }
    }
}
