/*
 * Receives the broadcast that AlertService schedules and passes the task's oid, nid and name
 * extras to NotifyUtils.showAlarm to show the reminder.
 */
package com.lorsano.mworking.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 闹钟广播
 */
public class AlarmReciver extends BroadcastReceiver {
    public static String action = "com.lorsano.mworking.receiver.AlarmReciver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(action)) {
            // A missing oid extra is passed on as -1.
            NotifyUtils.showAlarm(context,intent.getIntExtra("oid",-1),intent.getStringExtra("nid"),intent.getStringExtra("name"));
        }
    }
}
