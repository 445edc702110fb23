package com.lorsano.mworking.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorsano.mworking.model.meet.MeetingCall;

public class MeetingReceiver extends BroadcastReceiver {
    public static String action="com.lorsano.mworking.receiver.MeetingReceiver";
    public MeetingReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(action)){
            // A receiver context has no activity task, so NEW_TASK is needed to start the meeting
            // screen.
            // the meeting's mid goes on with the other extras
            context.startActivity(new Intent(context, MeetingCall.class).putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
