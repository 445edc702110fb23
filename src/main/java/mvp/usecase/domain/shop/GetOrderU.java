/*
 * Fetches one order through getOrder by posting the current user's uid and the order id given at
 * construction.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetOrderU extends UseCase{
    /**
     * Unlike several neighbouring string fields, this has no empty-string default. A null passed
     * to the constructor goes into the body unchanged.
     */
    String order_id;

    public GetOrderU(String order_id) {
        this.order_id = order_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getOrder(new Body(UserInfo.getUserInfo().getUid(), order_id));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("order_id")
        String order_id;

        public Body(String uid, String order_id) {
            this.uid = uid;
            this.order_id = order_id;
        }
    }
}
