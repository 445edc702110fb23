/*
 * Stand-in for the JPush SDK: keeps the push state of this machine in memory (running or
 * stopped, and the alias); no push service is contacted. The page statistics calls do nothing.
 * A custom message, and a notice the user opened, reach the app as the SDK hands them on: a
 * broadcast with the action and extra below, which can be sent to the app by hand.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** A notice the user opened from the notification bar, with its extras (JSON) under EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean stopped;
    private static String alias;

    private JPushInterface() {
    }

    /** Page statistics: not recorded here. */
    public static void onResume(Context context) {
    }

    /** Page statistics: not recorded here. */
    public static void onPause(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /**
     * Sets the alias this device receives pushes under; a non-null callback is told success.
     */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, null);
                }
            });
        }
    }
}
