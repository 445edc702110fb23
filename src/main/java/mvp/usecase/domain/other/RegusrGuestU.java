/*
 * Sends the five constructor strings in a Body through RestRepository.regusr_guest, with no
 * UserInfo lookup. Response holds the uid key of the reply.
 */
package mvp.usecase.domain.other;

import com.google.gson.annotations.SerializedName;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class RegusrGuestU extends UseCase {
    String serial;
    String vcode;
    String token;
    String password;
    String name;

    /**
     * The parameters run serial, vcode, password, token, name, so password comes before token,
     * unlike the field order. Swapping the two at a call site would send each value under the
     * other's key.
     */
    public RegusrGuestU(String serial, String vcode, String password, String token, String name) {
        this.serial = serial;
        this.vcode = vcode;
        this.token = token;
        this.password = password;
        this.name = name;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().regusr_guest(new Body(serial, vcode, password, token, name));
    }

    public static class Response {
        @SerializedName("uid")
        String uid;

        public String getUid() {
            return uid;
        }
    }


    public static class Body {
        @SerializedName("serial")
        String serial;
        @SerializedName("vcode")
        String vcode;
        @SerializedName("token")
        String token;
        @SerializedName("password")
        String password;
        @SerializedName("name")
        String name;

        public Body(String serial, String vcode, String password, String token, String name) {
            this.serial = serial;
            this.vcode = vcode;
            this.token = token;
            this.password = password;
            this.name = name;
        }
    }

}
