/*
 * Stand-in for the Tencent iLive SDK: the area (from XML) that holds the ten video windows of a
 * live room, window 0 filling it and the others small. Windows can be swapped, emptied and given
 * to a user's video.
 */
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AVRootView extends FrameLayout {
    private static final int VIEW_COUNT = 10;

    /**
     * Told once the small windows 1 to 9 exist.
     */
    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    private final List<AVVideoView> views = new ArrayList<>();
    private int gravity;

    public AVRootView(Context context) {
        this(context, null);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < VIEW_COUNT; i++) {
            AVVideoView view = new AVVideoView(context);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (i == 0) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Small windows in a column on the right, 90 x 120 dp each.
                lp.width = (int) (90 * density);
                lp.height = (int) (120 * density);
                lp.topMargin = (int) ((i - 1) * 120 * density);
                lp.gravity = android.view.Gravity.END;
            }
            views.add(view);
            addView(view, lp);
        }
    }

    public AVVideoView getViewByIndex(int index) {
        return index >= 0 && index < views.size() ? views.get(index) : null;
    }

    /** Stored: which side the small windows line up on. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSubCreatedListener(final onSubViewCreatedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSubViewCreated();
            }
        });
    }

    /**
     * Swaps the places of windows index1 and index2.
     */
    public void swapVideoView(int index1, int index2) {
        AVVideoView a = views.get(index1);
        AVVideoView b = views.get(index2);
        ViewGroup.LayoutParams lpA = a.getLayoutParams();
        a.setLayoutParams(b.getLayoutParams());
        b.setLayoutParams(lpA);
        views.set(index1, b);
        views.set(index2, a);
        if (index1 == 0 || index2 == 0) {
            views.get(0).bringToFront();
            for (int i = 1; i < views.size(); i++) {
                views.get(i).bringToFront();
            }
        }
    }

    /**
     * Shows identifier's video in the first empty window (window 0 first).
     */
    public void renderVideoView(String identifier) {
        for (AVVideoView view : views) {
            if (identifier.equals(view.getIdentifier())) {
                return;
            }
        }
        for (AVVideoView view : views) {
            if (view.getIdentifier() == null) {
                view.setIdentifier(identifier);
                return;
            }
        }
    }

    /** Empties every window. */
    public void clearUserView() {
        for (AVVideoView view : views) {
            view.setIdentifier(null);
        }
    }

    /**
     * Empties the window of identifier's video.
     */
    public void closeUserView(String identifier, int srcType, boolean autoLayout) {
        for (AVVideoView view : views) {
            if (identifier != null && identifier.equals(view.getIdentifier())) {
                view.setIdentifier(null);
            }
        }
    }
}
