package mvp.usecase.domain.main;

import com.google.gson.annotations.SerializedName;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Logs in with an account and the MD5 hex of its password, from a location and a device (the
 * MD5 hex of its id). The reply is the user's info.
 */
public class LoginU extends UseCase {

    String account;
    String password;
    String lat;
    String lon;
    String devid;

    public LoginU(String account, String password, String lat, String lon, String devid) {
        this.account = account;
        this.password = password;
        this.lat = lat;
        this.lon = lon;
        this.devid = devid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().login(new Body(account, password, lat, lon, devid));
    }

    public static class Body {
        @SerializedName("account")
        String account;
        @SerializedName("password")
        String password;
        @SerializedName("lat")
        String lat;
        @SerializedName("lon")
        String lon;
        @SerializedName("devid")
        String devid;

        public Body(String account, String password, String lat, String lon, String devid) {
            this.account = account;
            this.password = password;
            this.lat = lat;
            this.lon = lon;
            this.devid = devid;
        }
    }
}
