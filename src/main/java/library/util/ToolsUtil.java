package library.util;

import android.content.Context;

import java.math.BigDecimal;

/**
 * Unit conversion, screen size and rounding.
 */
public class ToolsUtil {

    /**
     * dp to whole pixels, rounded, e.g. 10dp at density 3 gives 30.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds half up to 2 decimals, e.g. 1.456 gives 1.46.
     */
    public static double scale2(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to 6 decimals.
     */
    public static double scale6(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
