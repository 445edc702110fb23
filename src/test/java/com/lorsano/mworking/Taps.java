package com.lorsano.mworking;

import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * A person's tap on a view.
 */
public final class Taps {

    private Taps() {
    }

    /**
     * Taps the view and lets the main looper run. ButterKnife's click listeners ignore a tap until
     * the looper has run the post of the tap before; a test that ended before that would leave
     * every later test's taps ignored, so taps are switched back on first. A finger lands only on a
     * view that is shown and has a size, as have all its ancestors.
     */
    public static void tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError("no size: " + v);
            }
        }
        enable();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Switches ButterKnife's taps back on, as a test that ended right after a tap left them off. */
    static void enable() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
