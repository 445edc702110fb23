package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class VerifyCU extends UseCase{
    String phone, code;

    public VerifyCU(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The phone is sent as "serial" and the code as "vcode". The signed-in user, whose phone
        // the number becomes, is sent as "uid"; with nobody signed in it is left out.
        UserInfo user = UserInfo.getUserInfo();
        return RestRepository.getInstance().verifySmsCode(new Body(phone, code, user == null ? null : user.getUid()));
    }
    public static class Body{

        public Body(String serial, String vcode, String uid) {
            this.serial = serial;
            this.vcode = vcode;
            this.uid = uid;
        }
        @SerializedName("serial")
        String serial;
        @SerializedName("vcode")
        String vcode;
        @SerializedName("uid")
        String uid;
    }
}
