package com.lorsano.mworking;

import android.content.Context;
import android.provider.Settings.Secure;
import android.widget.EditText;

import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.login.Logins;
import com.lorsano.mworking.model.user.Settings;

import org.apache.commons.codec.digest.DigestUtils;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.LoginU;

/**
 * Logging in to stubs/server: through the login screen as a person does, or at once through the
 * app's own LoginU, keeping the user as the login screen does after a successful login.
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Gives this device the ANDROID_ID every phone has (Robolectric's has none): the login sends
     * its MD5 as the device id. Call before a login through the app's screens.
     */
    public static void onDevice() {
        Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Secure.ANDROID_ID, "5f3c1a9e2b7d4e60");
    }

    /** Types the account and password into the login screen and taps "Log in". */
    public static void type(Logins login, String account, String password) {
        ((EditText) login.findViewById(R.id.username_edit_text)).setText(account);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(password);
        Taps.tap(login.findViewById(R.id.login_button));
    }

    /** Logs in with LoginU and stores the user as Logins.loginSuccess does; returns the user. */
    public static UserInfo as(String account, String password) {
        Context app = RuntimeEnvironment.getApplication();
        AtomicReference<UserInfo> user = new AtomicReference<>();
        new LoginU(account, DigestUtils.md5Hex(password), "0", "0", DigestUtils.md5Hex("robolectric"))
                .execute(new BaseSubscriber<UserInfo>(app) {
                    @Override
                    public void onResponseSuccess(UserInfo data) {
                        user.set(data);
                    }
                });
        Backend.await(() -> user.get() != null);
        SPHelper.setExper(false);
        Settings.setUserInfo(app, account, user.get());
        SPHelper.setPushOption(user.get().isPush());
        SPHelper.setBindOption(user.get().getBind() == 1);
        return user.get();
    }
}
