/*
 * Submits an order id together with an address id for the current user through setOrder. Both ids
 * come from the constructor, and there are no setters.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SetOrderU extends UseCase {
    /**
     * The constructor replaces these empty-string initializers, so nulls passed in reach the Body
     * as null.
     */
    String address_id = "";
    String order_id = "";

    /**
     * The order id comes first here, matching the parameter order of Body, unlike ExsGoodsU, where
     * the address id is set separately.
     */
    public SetOrderU(String order_id,String address_id) {
        this.order_id = order_id;
        this.address_id = address_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setOrder(new Body(UserInfo.getUserInfo().getUid(), order_id, address_id));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("order_id")
        String order_id;
        @SerializedName("address_id")
        String address_id;

        public Body(String uid, String order_id, String address_id) {
            this.uid = uid;
            this.order_id = order_id;
            this.address_id = address_id;
        }
    }
}
