package library.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug logging under one tag.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    /**
     * Logs String.valueOf(value): strings, numbers, dates, lists, null.
     */
    public static void l(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    /**
     * Logs the elements of an array, e.g. [a, b].
     */
    public static void l(Object[] values) {
        Log.d(TAG, Arrays.toString(values));
    }

    public static void l(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
