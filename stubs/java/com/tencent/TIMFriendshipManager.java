/*
 * Stand-in for the Tencent IM SDK (TIM 2.x/3.x): keeps the own IM nickname in memory; messages
 * sent afterwards carry it as the sender's profile.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TIMUserProfile selfProfile;

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void setNickName(String nickName, final TIMCallBack callBack) {
        selfProfile = new TIMUserProfile(nickName);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    TIMUserProfile getSelfProfile() {
        return selfProfile;
    }
}
