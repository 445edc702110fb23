package library.widget.refreshview.core;

import android.view.View;

/**
 * Adds the same check-then-begin pair for load-more at the footer end.
 */
public interface PtrHandler2 extends PtrHandler {
    /**
     * check whether can load more
     * @param frame
     * @param content
     * @param footer
     * @return
     */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
