/*
 * Changes the password in one request. The constructor keeps both passwords as typed, and each
 * build hashes them with md5Hex and sends them with the logged-in uid to
 * RestRepository.changePassword. Response holds the uid read from the reply.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Changes the current user's password. Both passwords are sent as MD5 hex, as LoginU sends
 * them. The reply carries the user's new uid.
 */
public class ChangePasswordU extends UseCase {

    /**
     * Kept as plain text; hashing happens only when the observable is built.
     */
    String originPassword;
    String newPassword;

    public ChangePasswordU(String originPassword, String newPassword) {
        this.originPassword = originPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().changePassword(new Body(UserInfo.getUserInfo().getUid(),
                md5Hex(originPassword), md5Hex(newPassword)));
    }

    /**
     * DigestUtils.md5 hashes the UTF-8 bytes of text into 16 bytes, and Hex.encodeHex turns each
     * byte into two lowercase hex digits. The result is therefore always 32 characters long.
     */
    private static String md5Hex(String text) {
        return new String(Hex.encodeHex(DigestUtils.md5(text)));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("password")
        String password;
        /**
         * The new hash goes under the JSON key new_password, and the old one goes under password.
         */
        @SerializedName("new_password")
        String newPassword;

        public Body(String uid, String password, String newPassword) {
            this.uid = uid;
            this.password = password;
            this.newPassword = newPassword;
        }
    }

    public static class Response {
        @SerializedName("uid")
        String uid;

        public String getUid() {
            return uid;
        }
    }
}
