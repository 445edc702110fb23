package library.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and the common spacings in pixels. {@link #init(Activity)} takes the metrics of
 * the activity's display; before it is called the system metrics are used.
 */
public class DimenUtil {
    private static DimenUtil sInstance;

    private final DisplayMetrics mMetrics;

    private DimenUtil(DisplayMetrics metrics) {
        mMetrics = metrics;
    }

    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        sInstance = new DimenUtil(metrics);
    }

    public static DimenUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DimenUtil(Resources.getSystem().getDisplayMetrics());
        }
        return sInstance;
    }

    public int getScreenWidth() {
        return mMetrics.widthPixels;
    }

    /** 5dp in pixels. */
    public int getOffsetLess() {
        return (int) (5 * mMetrics.density + 0.5f);
    }

    /** 10dp in pixels. */
    public int getOffsetMedium() {
        return (int) (10 * mMetrics.density + 0.5f);
    }

    /** 12sp in pixels, a small text size. */
    public int getTextSizeLess() {
        return (int) (12 * mMetrics.scaledDensity + 0.5f);
    }

    public static int getWidthInPx(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getHeightInPx(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
