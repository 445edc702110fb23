/*
 * Blends two colors channel by channel into an opaque color, with a proportion choosing how much
 * of each.
 */
package library.widget.circleprogress;

import android.graphics.Color;
import android.support.annotation.ColorInt;

/**
 * 颜色过渡
 */
public class ColorUtils {

    public static int getRGBGradient(@ColorInt int startColor, @ColorInt int endColor, float proportion) {
        int[] rgb = new int[]{
                interpolate(Color.red(startColor), Color.red(endColor), proportion),
                interpolate(Color.green(startColor), Color.green(endColor), proportion),
                interpolate(Color.blue(startColor), Color.blue(endColor), proportion)
        };
        // The inputs' alpha is ignored and the result is always fully opaque.
        return Color.argb(255, rgb[0], rgb[1], rgb[2]);
    }


    private static int interpolate(float start, float end, float proportion) {
        // proportion weights the start color: 1 yields start and 0 yields end. For example, red
        // from 200 to 100 at 0.25 gives round(50+75) = 125.
        return Math.round(start * proportion + end * (1 - proportion));
    }


}
