package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for a GridLayoutManager list: a 10dp gap between columns and rows and a 10dp
 * margin at the sides and the top. Rows spanning the whole width (list headers and footers) get
 * no spacing.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridDecoration(Context context) {
        space = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() == spanCount) {
            return;
        }
        int column = lp.getSpanIndex();
        // Each cell gives up the same width, so the columns stay equally wide: with 2 columns the
        // left cell gets 10dp | 5dp and the right one 5dp | 10dp.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = space;
    }
}
