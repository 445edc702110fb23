/*
 * Stand-in for the local camera module's DeviceUtil: the screen size in pixels.
 */
package com.devtf.belial.camera.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DeviceUtil {
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
