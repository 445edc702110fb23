/*
 * Sends the current user's uid, a goods id and an address id through exsGoods2, and describes the
 * reply as Response, which holds an order id and a status. The goods id is fixed at construction.
 * The address id starts empty and can be replaced with setAddress_id before the observable is
 * built.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ExsGoodsU extends UseCase{
    String address_id = "";
    String gid = "";

    /**
     * This only takes effect if it is called before buildUseCaseObservable, because the Body
     * copies the field at build time.
     */
    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public ExsGoodsU(String gid) {
        this.gid = gid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is read from the global user info each time this runs, not when the object is
        // constructed.
        return RestRepository.getInstance().exsGoods2(new Body(UserInfo.getUserInfo().getUid(), gid, address_id));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("gid")
        String gid;
        @SerializedName("address_id")
        String address_id;

        public Body(String uid, String gid, String address_id) {
            this.uid = uid;
            this.gid = gid;
            this.address_id = address_id;
        }
    }

    /**
     * The JSON keys order_id and status map onto these fields. A missing status leaves the int at
     * 0.
     */
    public static class Response {
        @SerializedName("order_id")
        String order_id;
        @SerializedName("status")
        int status;

        public int getStatus() {
            return status;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
