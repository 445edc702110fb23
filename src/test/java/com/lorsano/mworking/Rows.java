package com.lorsano.mworking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLooper;

/**
 * The rows a list shows. The app's adapters tag a row's tappable views with the row's position,
 * which is how their shared click listeners find the item.
 */
public final class Rows {

    private Rows() {
    }

    /** The shown row of the item at position, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (tagged(list.getChildAt(i), position)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("row " + position + " is not shown");
    }

    private static boolean tagged(View view, int position) {
        if (Integer.valueOf(position).equals(view.getTag())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tagged(((ViewGroup) view).getChildAt(i), position)) {
                    return true;
                }
            }
        }
        return false;
    }
}
