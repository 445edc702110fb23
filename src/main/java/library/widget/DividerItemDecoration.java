/*
 * Adds a gap under each list item and paints a grey bar of the same height into it, so the line
 * takes space in the layout rather than covering item content. getItemOffsets and onDraw both ask
 * hasDivider, so the reserved gap and the painted bar always agree.
 */
package library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin light grey line under the items of a vertical list, between the list's left
 * and right padding.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final boolean mShowLast;

    /** Draws a line under every item, the last one included. */
    public DividerItemDecoration(Context context) {
        this(context, true);
    }

    /**
     * @param showLast whether the last item also gets a line under it
     */
    public DividerItemDecoration(Context context, boolean showLast) {
        mPaint.setColor(DIVIDER_COLOR);
        // Half a density-independent pixel, rounded and never under one pixel: density 3 gives
        // round(1.5) = 2, density 1 gives round(0.5) = 1, and density 0.75 gives 0, which is
        // raised to 1.
        mHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
        mShowLast = showLast;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        if (mShowLast) {
            return true;
        }
        // With showLast off, only items above the adapter's last position get a line: with 5
        // items, positions 0 to 3 do. A view with no adapter position, or a list with no adapter,
        // gets none.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null && position != RecyclerView.NO_POSITION
                && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the line under an item while it is moved by an animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
