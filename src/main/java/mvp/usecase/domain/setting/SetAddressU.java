/*
 * Saves changes to an address. The constructor takes the address id, and setAddre supplies the
 * Address whose fields are copied. buildUseCaseObservable builds a Body with the signed-in uid for
 * RestRepository.setAddress, and Response reads back an aid.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.Address;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 修改地址
 */
public class SetAddressU extends UseCase{
    String id;
    Address addre;
    public SetAddressU(String id){
        this.id = id;
    }
    /**
     * Must be called before building, because the Body constructor dereferences the Address and a
     * null one throws there.
     */
    public void setAddre(Address addre){
        this.addre = addre;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setAddress(new Body(UserInfo.getUserInfo().getUid(), id, addre));
    }
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("id")
        String id;
        @SerializedName("address")
        String address;
        @SerializedName("receiver")
        String receiver;
        @SerializedName("tel")
        String tel;
        @SerializedName("status")
        String status;
        /**
         * Copies the address, receiver, tel and status values out of the Address at build time, so
         * later changes to it are not sent.
         */
        public Body(String uid, String id, Address addre){
            this.uid = uid;
            this.id = id;
            this.address = addre.getAddress();
            this.receiver = addre.getReceiver();
            this.tel = addre.getTel();
            // The status is turned into text by string concatenation, so for example a status of 1
            // is sent as "1".
            this.status = "" + addre.getStatus();
        }
    }
    /**
     * aid has no SerializedName, so Gson maps it from a JSON key named aid.
     */
    public static class Response {
        String aid;
        public String getAid() {
            return aid;
        }
    }
}
