package library.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves an empty gap (in pixels) below every item of a vertical list, and optionally above
 * the first item too.
 */
public class VerticalDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final boolean mIncludeFirstTop;

    public VerticalDecoration(int space) {
        this(space, false);
    }

    /**
     * @param space           gap in pixels
     * @param includeFirstTop whether the first item also gets the gap above it
     */
    public VerticalDecoration(int space, boolean includeFirstTop) {
        mSpace = space;
        mIncludeFirstTop = includeFirstTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mSpace;
        if (mIncludeFirstTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
