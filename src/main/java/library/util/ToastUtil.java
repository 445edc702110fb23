package library.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts.
 */
public class ToastUtil {

    /**
     * Short toast.
     */
    public static void s(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast with the given duration; Toast.LENGTH_LONG shows it long, any other value short.
     */
    public static void s(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Toast of a string resource with the given duration, as {@link #s(Context, String, int)}.
     */
    public static void s(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    /**
     * Short toast that may be called from any thread: it is posted to the main thread.
     */
    public static void t(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
