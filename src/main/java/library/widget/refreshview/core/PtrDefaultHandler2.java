package library.widget.refreshview.core;

import android.view.View;

/**
 * Handler with the usual checks already answered: a refresh may start when the content is
 * scrolled to its top, a load-more when it is scrolled to its end. Subclasses only start the
 * work in onRefreshBegin and onLoadMoreBegin, and may override the checks.
 */
public abstract class PtrDefaultHandler2 implements PtrHandler2 {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}
