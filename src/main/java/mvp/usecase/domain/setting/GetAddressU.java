/*
 * Fetches an address by id. buildUseCaseObservable pairs the signed-in user's uid with the stored
 * id in a Body, serialized as uid and id, for RestRepository.getAddress.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 获取地址
 */
public class GetAddressU extends UseCase{
    String id;
    public GetAddressU(String id){
        this.id = id;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // UserInfo.getUserInfo() is dereferenced without a null check, so a signed-in user must
        // exist first.
        return RestRepository.getInstance().getAddress(new Body(UserInfo.getUserInfo().getUid(), id));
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
