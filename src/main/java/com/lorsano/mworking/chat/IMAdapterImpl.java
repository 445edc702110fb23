package com.lorsano.mworking.chat;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import library.util.LogUtil;

/**
 * The chat service on the EaseMob SDK. A user's chat name is his user name (employee id); a
 * group's is its group id.
 */
public class IMAdapterImpl implements IMAdaper {

    @Override
    public void login(final Context context, String userName, String password) {
        EMChatManager.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Contacts (names, avatars) are ready for the chat screens from now on.
                EMChatEntity.init(context);
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.l("IM login failed: " + code + " " + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    public GroupAndName groupAndName(String id) {
        return new GroupAndName(EMGroupManager.getInstance().getGroup(id) != null, id);
    }
}
