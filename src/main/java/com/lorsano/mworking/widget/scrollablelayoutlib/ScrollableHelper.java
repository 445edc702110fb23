package com.lorsano.mworking.widget.scrollablelayoutlib;

import android.view.View;

/**
 * Tells a ScrollableLayout about the scrolling view it currently holds (the list of the shown
 * page), so it knows when that list is at its top.
 */
public class ScrollableHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * Whether the current scrolling view is scrolled to its top (true when there is none).
     */
    public boolean isTop() {
        View scrollableView = mCurrentScrollableContainer == null ? null
                : mCurrentScrollableContainer.getScrollableView();
        return scrollableView == null || !scrollableView.canScrollVertically(-1);
    }

    /**
     * A page that holds the scrolling view of a ScrollableLayout.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
