package com.lorsano.mworking.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import library.util.GsonUtil;
import mvp.model.bean.home.MessageCenter;
import mvp.model.database.ResourseMangerMC;

/**
 * Keeps each custom message that JPush delivers in the current user's message center, where the
 * message lists and the badges read it. The message is a MessageCenter as JSON.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            ResourseMangerMC.insertItem(GsonUtil.fromJson(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), MessageCenter.class));
        }
    }
}
