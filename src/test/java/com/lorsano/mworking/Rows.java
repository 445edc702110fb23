package com.lorsano.mworking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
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

    /**
     * Taps the shown row of the item at position of a list view, as a finger on it does: the row must
     * be shown and have a size, and the list hands the tap to its item click listener.
     */
    public static void tap(AdapterView<?> list, int position) {
        View row = shown(list, position);
        for (View v = row; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError("no size: " + v);
            }
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** The shown row of the item at position of a list view, once the list is laid out. */
    public static View shown(AdapterView<?> list, int position) {
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            // a person scrolls the list to the row first
            list.setSelection(position);
            ShadowLooper.idleMainLooper();
            row = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        if (row == null || !row.isShown()) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return row;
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
