package com.lorsano.mworking.base;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorsano.mworking.R;
import com.lorsano.mworking.model.live.MessageEvent;
import com.lorsano.mworking.model.meet.MeetingCall;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;

import library.util.IntentUtil;
import library.util.ToastUtil;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.MainDBHelper;
import mvp.model.database.SPHelper;
import mvp.usecase.net.Net;

/**
 * The application. On start it opens the settings and the database, points the network layer at
 * the configured server (public or private cloud), starts the image loader and the meeting SDK,
 * and gives the live SDK the listener of the room messages.
 */
public class App extends Application {

    private static App sInstance;

    /** The running application; set in onCreate. */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        SPHelper.init(this);
        MainDBHelper.init(this);
        // Net.Http_Host is static, so the private-cloud choice is applied again at every start.
        Net.changeCloud(SPHelper.getIsCloud());
        Fresco.initialize(this);
        MeetingCall.zoomInit(this);
        ILVLiveManager.getInstance().init(new ILVLiveConfig().setLiveMsgListener(MessageEvent.getInstance()));
    }

    /**
     * Forgets the signed-in user, in memory and in the settings.
     */
    public static void clearUserInfo(Context context) {
        UserInfo.userInfo = null;
        SPHelper.setUserInfo(null);
    }

    /**
     * Opens the help page on account verification and password recovery in the browser.
     */
    public static void toUdesk(Context context) {
        IntentUtil.intentToInternet(context, Net.FORGET_TIPS);
    }

    /**
     * Offers to copy text; choosing "Copy" puts it on the clipboard.
     */
    public static void showCopyDialog(final Context context, final String text) {
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{context.getString(R.string.base_copy)}, (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                    ToastUtil.s(context, R.string.base_copied, Toast.LENGTH_SHORT);
                })
                .show();
    }
}
