package com.lorsano.mworking.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorsano.mworking.model.main.MainTabs;

import cn.jpush.android.api.JPushInterface;
import library.util.GsonUtil;
import mvp.model.bean.home.MessageCenter;
import mvp.model.database.ResourseMangerMC;

/**
 * Keeps each custom message that JPush delivers in the current user's message center, where the
 * message lists and the badges read it, and tells the main screen (its action is the message's type,
 * "chatter" for a post) so that it shows the unread mark. The message is a MessageCenter as JSON.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            MessageCenter message = GsonUtil.fromJson(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), MessageCenter.class);
            ResourseMangerMC.insertItem(message);
            context.sendBroadcast(new Intent("post".equals(message.getType()) ? MainTabs.ACTION_RECEIVER_CHATTER : message.getType()));
        }
    }
}
