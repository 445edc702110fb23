/*
 * getItemOffsets leaves lineWidth pixels to the right of and below each cell, and onDraw paints
 * the lines into those gaps. Both methods take the column count from getSpanCount, which returns 0
 * for any layout manager other than GridLayoutManager; with 0 the decoration adds no space and
 * draws nothing.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines for a GridLayoutManager list: a thin (half-dp) light grey line on the right of every cell but
 * the last column and under every cell, so the cells look like a table. Rows spanning the whole
 * width (list headers and footers) get no lines.
 */
public class GridDecoration2 extends RecyclerView.ItemDecoration {
    private final int lineWidth;
    private final Paint paint = new Paint();

    public GridDecoration2(Context context) {
        // Half the density, truncated, but never below 1 px: density 3.0 gives 1 px, density 4.0
        // gives 2 px, and density 1.0 gives 0, which is raised to 1.
        lineWidth = Math.max(1, (int) (context.getResources().getDisplayMetrics().density / 2));
        paint.setColor(Color.parseColor("#e5e5e5"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        // Returning here keeps the GridLayoutManager.LayoutParams cast below from running for
        // other layout managers.
        if (spanCount == 0) {
            return;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() == spanCount) {
            return;
        }
        // A cell gets a right gap only if it ends before the last column; with 3 columns, a
        // one-span cell at index 1 gives 1 + 1 = 2 < 3 and gets one, while a cell at index 2 gives
        // 3 and does not.
        if (lp.getSpanIndex() + lp.getSpanSize() < spanCount) {
            outRect.right = lineWidth;
        }
        outRect.bottom = lineWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        if (spanCount == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) child.getLayoutParams();
            if (lp.getSpanSize() == spanCount) {
                continue;
            }
            // The box is widened by the cell's margins, so the lines fall in the offset gap
            // outside the cell and not over its content.
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // The bottom line runs lineWidth past the right edge so that it also fills the corner
            // where it crosses the vertical line.
            c.drawRect(left, bottom, right + lineWidth, bottom + lineWidth, paint);
            if (lp.getSpanIndex() + lp.getSpanSize() < spanCount) {
                c.drawRect(right, top, right + lineWidth, bottom, paint);
            }
        }
    }

    private static int getSpanCount(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        return 0;
    }
}
