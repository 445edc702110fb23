/*
 * Stand-in for the Tencent iLive SDK: logs a user in and out of the live service, kept in memory
 * on this machine; any user id with a non-empty sig is accepted.
 */
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String myUserId;

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    public void iLiveLogin(final String id, String sig, final ILiveCallBack callBack) {
        final boolean valid = id != null && id.length() > 0 && sig != null && sig.length() > 0;
        if (valid) {
            myUserId = id;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callBack.onSuccess(null);
                } else {
                    callBack.onError("ILiveSDK", 70001, "Invalid user id or sig");
                }
            }
        });
    }

    public void iLiveLogout(final ILiveCallBack callBack) {
        ILiveRoomManager.getInstance().quitRoom(null);
        myUserId = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(null);
            }
        });
    }

    /** The logged-in user, or null. */
    public String getMyUserId() {
        return myUserId;
    }
}
