/*
 * Posts the current user's coordinates to RestRepository.kqMain; lat and lon are fixed at
 * construction and joined with the uid read at build time.
 */
package mvp.usecase.domain.attend;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class KQMianU extends UseCase {

    double lat;
    double lon;

    public KQMianU(double lat,double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().kqMain(new Body(UserInfo.getUserInfo().getUid(),lat,lon));
    }

    /**
     * Gson request body; its fields go out under the keys uid, lat and lon.
     */
    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("lat")
        double lat;
        @SerializedName("lon")
        double lon;

        public Body(String uid,double lat,double lon) {
            this.uid = uid;
            this.lat = lat;
            this.lon = lon;
        }

    }
}
