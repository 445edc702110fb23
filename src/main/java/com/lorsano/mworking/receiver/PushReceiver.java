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
 * "chatter" for a post) so that it shows the unread mark; a meeting's message also calls the user
 * in (MeetingReceiver). A notice the user opens opens its item (ResourceIntentF). The message is a
 * MessageCenter as JSON.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            MessageCenter message = GsonUtil.fromJson(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), MessageCenter.class);
            ResourseMangerMC.insertItem(message);
            context.sendBroadcast(new Intent("post".equals(message.getType()) ? MainTabs.ACTION_RECEIVER_CHATTER : message.getType()));
            if ("meeting".equals(message.getType())) {
                // the meeting calls the user in
                context.sendBroadcast(new Intent(MeetingReceiver.action).setPackage(context.getPackageName())
                        .putExtra("mid", message.getAdd()));
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // an opened notice opens its item, or the main screen when it has no screen of its own
            MessageCenter message = GsonUtil.fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), MessageCenter.class);
            Intent open = ResourceIntentF.getIntentFromMessage(context, message);
            if (open == null) {
                open = MainTabs.getIntent(context, message.getType());
            }
            context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
