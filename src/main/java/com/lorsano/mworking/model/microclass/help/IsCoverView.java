package com.lorsano.mworking.model.microclass.help;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty marker view that tells whether it is covered: placed in a scrolling header, it is
 * covered as soon as any part of it has scrolled out of sight.
 */
public class IsCoverView extends View {

    private final Rect mVisibleRect = new Rect();

    public IsCoverView(Context context) {
        super(context);
    }

    public IsCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True when the view is not fully visible on screen.
     */
    public boolean isCover() {
        if (!getGlobalVisibleRect(mVisibleRect)) {
            return true;
        }
        return mVisibleRect.width() < getWidth() || mVisibleRect.height() < getHeight();
    }
}
