/*
 * Requests goods data through getGoods for the current user and a goods id, and always asks for
 * page "1". The page is sent as a JSON string, while the sibling bodies use int page fields.
 */
package mvp.usecase.domain.shop;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetJifenLU extends UseCase{
    String gid = "";

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getGoods(new Body(UserInfo.getUserInfo().getUid(), gid));
    }

    public static class Body {
        @SerializedName("page")
        String page = "1";
        @SerializedName("uid")
        String uid;
        @SerializedName("gid")
        String gid;

        public Body(String uid, String gid) {
            this.uid = uid;
            this.gid = gid;
            // The constructor has no page parameter, so every Body built here carries "1".
            page = "1";
        }
    }
}
