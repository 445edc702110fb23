package com.lorsano.mworking.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.lorsano.mworking.receiver.AlertService;

/**
 * Starts and stops the repeating timer that runs AlertService, which schedules the task reminder
 * alarms. Push being switched on opens the timer; switched off cancels it.
 */
public class AlarmUtil {
    /** Time between two runs of AlertService. */
    private static final long INTERVAL_MS = 30 * 1000;

    /**
     * Runs AlertService now and then every 30 seconds. Opening it again replaces the earlier timer.
     */
    public void OpenTimer(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),
                INTERVAL_MS, getOperation(context));
    }

    /**
     * Stops the timer and the service, so no more reminders are scheduled.
     */
    public void cancel(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = getOperation(context);
        manager.cancel(operation);
        operation.cancel();
        context.stopService(getServiceIntent(context));
    }

    private static Intent getServiceIntent(Context context) {
        Intent intent = new Intent(context, AlertService.class);
        intent.setAction(AlertService.ACTION);
        return intent;
    }

    private static PendingIntent getOperation(Context context) {
        // Android 12 and later require the mutability to be stated.
        int immutable = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        return PendingIntent.getService(context, 0, getServiceIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | immutable);
    }
}
