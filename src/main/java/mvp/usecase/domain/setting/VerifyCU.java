/*
 * Checks an SMS verification code for a phone number. buildUseCaseObservable puts the phone in
 * serial and the code in vcode of a Body for RestRepository.verifySmsCode, and no user id is
 * involved.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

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
        return RestRepository.getInstance().verifySmsCode(new Body(phone, code));
    }
    public static class Body{

        /**
         * The phone comes first and the code second; swapping them would send each value under the
         * other key.
         */
        public Body(String serial, String vcode) {
            this.serial = serial;
            this.vcode = vcode;
        }
        @SerializedName("serial")
        String serial;
        @SerializedName("vcode")
        String vcode;
    }
}
