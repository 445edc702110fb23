/*
 * Deletes an address by id. buildUseCaseObservable pairs the signed-in user's uid with the stored
 * id in a Body, serialized as uid and id, for RestRepository.delAddress.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 删除地址
 */
public class DelAddressU extends UseCase{
    String id;
    public DelAddressU(String id){
        this.id = id;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // UserInfo.getUserInfo() is dereferenced without a null check, so a signed-in user must
        // exist before this runs.
        return RestRepository.getInstance().delAddress(new Body(UserInfo.getUserInfo().getUid(), id));
    }
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("id")
        String id;
        public Body(String uid, String id){
            this.uid = uid;
            this.id = id;
        }
    }
}
