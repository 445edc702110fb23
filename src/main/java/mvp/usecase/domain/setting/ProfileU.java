package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Updates profile fields of the user uid. Only the fields set on the Body are sent, so one call
 * can change just the birthday, the gender, the signature or the phone.
 */
public class ProfileU extends UseCase {

    String uid;
    Body body;

    public ProfileU(String uid) {
        this.uid = uid;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (body == null) {
            body = new Body(uid);
        }
        return RestRepository.getInstance().profile(body);
    }

    /**
     * Fields left unset stay null and are left out of the JSON.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("birthday")
        String birthday;
        @SerializedName("gender")
        Integer gender;
        @SerializedName("sign")
        String sign;
        @SerializedName("phone")
        String phone;

        public Body(String uid) {
            this.uid = uid;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
