package library.widget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and shows header views before its items and footer views after
 * them. Changes the wrapped adapter reports are passed on at the shifted positions.
 */
public class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each header or footer view gets its own view type, counting up from here, so that a
     * recycled holder never shows a view that was removed.
     */
    private static final int FIXED_TYPE_BASE = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private final SparseArray<View> mFixedViewsByType = new SparseArray<>();
    private int mNextFixedType = FIXED_TYPE_BASE;

    @SuppressWarnings("unchecked")
    public HeaderRecyclerAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves of more than one item are reported as a full change.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /** Adds a view after the headers already there. */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        mFixedViewsByType.put(mNextFixedType++, view);
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    /** Removes every header view. */
    public void removeHeaderView2() {
        int count = mHeaderViews.size();
        if (count > 0) {
            for (View view : mHeaderViews) {
                mFixedViewsByType.removeAt(mFixedViewsByType.indexOfValue(view));
            }
            mHeaderViews.clear();
            notifyItemRangeRemoved(0, count);
        }
    }

    /** Adds a view after the footers already there. */
    public void addFooterView(View view) {
        mFooterViews.add(view);
        mFixedViewsByType.put(mNextFixedType++, view);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return typeOf(mHeaderViews.get(position));
        }
        int items = mAdapter.getItemCount();
        if (position < headers + items) {
            return mAdapter.getItemViewType(position - headers);
        }
        return typeOf(mFooterViews.get(position - headers - items));
    }

    private int typeOf(View view) {
        return mFixedViewsByType.keyAt(mFixedViewsByType.indexOfValue(view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixedView = mFixedViewsByType.get(viewType);
        if (fixedView != null) {
            return new FixedViewHolder(fixedView);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = mHeaderViews.size();
        if (position >= headers && position < headers + mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, position - headers);
        }
    }

    /** Holder of a header or footer view; it has nothing to bind. */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
