package com.lorsano.mworking;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

/**
 * A finger on the views that act on touches rather than on clicks (ripples), on list rows, on
 * long presses and on the words a screen shows (tabs, icons). Like Taps, it lands only on views
 * that are shown and have a size, as have all their ancestors.
 */
public final class Fingers {

    private Fingers() {
    }

    /** Fails unless a finger can land on the view. */
    public static void reachable(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError("no size: " + v);
            }
        }
    }

    /**
     * A finger down and up in the middle of the view, then time for the ripple to end (a ripple
     * acts when its animation is over).
     */
    public static void touch(View view) {
        reachable(view);
        Taps.enable();
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        if (view instanceof RippleView) {
            // after some earlier tests the ripple's animation gets no frames; it then ends here, as
            // the time passed would end it
            try {
                Field field = RippleView.class.getDeclaredField("mAnimator");
                field.setAccessible(true);
                ValueAnimator ripple = (ValueAnimator) field.get(view);
                if (ripple != null && ripple.isRunning()) {
                    ripple.end();
                    ShadowLooper.idleMainLooper();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A long press on the view. */
    public static void longPress(View view) {
        reachable(view);
        view.performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** A tap on the shown row of a list (ListView, GridView) at position. */
    public static void item(AdapterView<?> list, int position) {
        ShadowLooper.idleMainLooper();
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        reachable(row);
        Taps.enable();
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the tab of the page at position in the tab strip bound to the pager. */
    public static void tab(ViewPager pager, int position) {
        String title = pager.getAdapter().getPageTitle(position).toString();
        View strip = strip(pager.getRootView());
        if (strip == null) {
            throw new AssertionError("no tab strip");
        }
        text(strip, title);
    }

    private static View strip(View view) {
        if (view instanceof SmartTabLayout && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = strip(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown row under root (a list's row that takes the tap itself) that shows text. */
    public static void row(View root, String text) {
        View found = find(root, text);
        while (found != null && !found.hasOnClickListeners()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        if (found == null) {
            throw new AssertionError("no shown row " + text);
        }
        Taps.tap(found);
    }

    /** Taps the shown text (a tab, an icon's name, a menu entry) under root that reads text. */
    public static void text(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no shown text " + text);
        }
        Taps.tap(found);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
