package com.lorsano.mworking.base;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import library.base.AppManager;
import library.util.ToastUtil;

import com.lorsano.mworking.R;

import mvp.usecase.net.BSubscriber;

/**
 * The app's subscriber for use cases whose reply carries data: {@link #onResponseSuccess} gets
 * the data of a successful reply, {@link #onErrorCode} the code of a failed one. When the server
 * answers that the login is no longer valid, the user is signed out and sent to the login
 * screen.
 */
public abstract class BaseSubscriber<T> extends BSubscriber<T> {

    /** The login screen, started by name so this layer does not depend on it. */
    private static final String LOGIN_ACTIVITY = "com.lorsano.mworking.model.login.Logins";

    public BaseSubscriber(Context context) {
        super(context);
    }

    /**
     * Closes every screen, forgets the user and opens the login screen in a new task.
     */
    @Override
    protected void forceQuit() {
        Context appContext = mContext.getApplicationContext();
        ToastUtil.s(appContext, R.string.base_login_expired, Toast.LENGTH_LONG);
        App.clearUserInfo(appContext);
        AppManager.getAppManager().AppExit(appContext, true);
        Intent intent = new Intent().setClassName(appContext, LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        appContext.startActivity(intent);
    }
}
