package library.widget.stickyheader.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import library.widget.stickyheader.caching.HeaderProvider;

/**
 * Item decoration for a vertical list that shows a header above each group of items with the
 * same header id, and keeps the header of the topmost visible group pinned to the top of the
 * list until the next group's header pushes it away. Headers come from the
 * {@link StickyRecyclerHeadersAdapter}, which is normally the list's own adapter.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    private final HeaderProvider mHeaderProvider;

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
        mHeaderProvider = new HeaderViewCache(adapter);
        if (adapter instanceof RecyclerView.Adapter) {
            // Cached headers are bound to old data once the adapter changes.
            ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mHeaderProvider.invalidate();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    mHeaderProvider.invalidate();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    mHeaderProvider.invalidate();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    mHeaderProvider.invalidate();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    mHeaderProvider.invalidate();
                }
            });
        }
    }

    /** True when the item at this position is the first of its group. */
    private boolean hasNewHeader(int position) {
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return false;
        }
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasNewHeader(position)) {
            outRect.set(0, mHeaderProvider.getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0 || mAdapter.getItemCount() == 0) {
            return;
        }
        int listTop = parent.getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()) {
                continue;
            }
            boolean first = i == 0;
            if (!first && !hasNewHeader(position)) {
                continue;
            }
            View header = mHeaderProvider.getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (first) {
                // The topmost group's header sticks to the top, unless the next group's header
                // is already pushing it up.
                top = Math.max(listTop, top);
                for (int j = 1; j < childCount; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (hasNewHeader(nextPosition)) {
                        int nextHeaderTop = next.getTop() - mHeaderProvider.getHeader(parent, nextPosition).getHeight();
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Builds each header view once per header id (again if the list's width changed): created
     * and bound by the adapter, then measured to the list's width.
     */
    private static class HeaderViewCache implements HeaderProvider {

        private final StickyRecyclerHeadersAdapter mAdapter;
        private final LongSparseArray<View> mHeaderViews = new LongSparseArray<>();
        /** The list width the cached headers were measured for. */
        private int mWidth = -1;

        HeaderViewCache(StickyRecyclerHeadersAdapter adapter) {
            mAdapter = adapter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getHeader(RecyclerView parent, int position) {
            long headerId = mAdapter.getHeaderId(position);
            int width = Math.max(0, parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
            if (width != mWidth) {
                mHeaderViews.clear();
                mWidth = width;
            }
            View header = mHeaderViews.get(headerId);
            if (header == null) {
                RecyclerView.ViewHolder viewHolder = mAdapter.onCreateHeaderViewHolder(parent);
                mAdapter.onBindHeaderViewHolder(viewHolder, position);
                header = viewHolder.itemView;
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width);
                int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height);
                header.measure(childWidth, childHeight);
                header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
                mHeaderViews.put(headerId, header);
            }
            return header;
        }

        @Override
        public void invalidate() {
            mHeaderViews.clear();
        }
    }
}
