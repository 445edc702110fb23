/*
 * Stand-in for the JPush SDK: keeps the push state of this machine in memory (running or
 * stopped, and the alias); no push service is contacted. The page statistics calls do nothing.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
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
