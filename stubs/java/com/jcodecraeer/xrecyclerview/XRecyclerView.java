/*
 * Stand-in for XRecyclerView: a RecyclerView with pull-to-refresh and load-more. Pulling down at
 * the top opens a "Pull to refresh" row; released far enough it shows "Refreshing..." and calls
 * onRefresh until refreshComplete(). Scrolling to the end of a list longer than the screen shows
 * a "Loading..." row (or the view given to addFootView) and calls onLoadMore until
 * loadMoreComplete(). Views given to addHeaderView come before the items.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each move at the top grows the zero-height refresh row by half the finger's travel; a release
 * past 60 dp pins it at 50 dp and calls onRefresh, a shorter one collapses it. WrapAdapter puts
 * the refresh row at position 0, then the headers with view types counting up from 10002, then the
 * app's items shifted by one plus the header count, then the loading row only while loadingMore is
 * set. In a grid, every extra row takes the full span. Load-more is checked only when scrolling
 * settles, and only with a LinearLayoutManager.
 */
public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private final List<View> headers = new ArrayList<>();
    private final TextView refreshHeader;
    private View footer;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int loadingMoreProgressStyle;
    private float lastY = -1;
    private int pullHeight;
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        // A plain text row takes the place of the library's arrow-and-spinner header, and its
        // height is the pull distance.
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setText("Pull to refresh");
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        TextView loading = new TextView(context);
        loading.setGravity(Gravity.CENTER);
        loading.setPadding(pad, pad, pad, pad);
        loading.setText("Loading...");
        footer = loading;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    maybeLoadMore();
                }
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled && loadingMore) {
            loadMoreComplete();
        }
    }

    /** Stored: which progress animation the loading row would show. */
    public void setLaodingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    /**
     * Adds a row above the items (below the refresh row).
     */
    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the row shown at the end while more is loading.
     */
    public void addFootView(View view) {
        this.footer = view;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Ends a refresh and closes the refresh row. */
    public void refreshComplete() {
        refreshing = false;
        refreshHeader.setText("Pull to refresh");
        setPullHeight(0);
    }

    /** Ends a load-more and removes the loading row. */
    public void loadMoreComplete() {
        if (loadingMore) {
            loadingMore = false;
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private void setPullHeight(int height) {
        pullHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = pullHeight;
        refreshHeader.setLayoutParams(lp);
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && loadingListener != null && isOnTop() && (dy > 0 || pullHeight > 0)) {
                    setPullHeight(pullHeight + (int) (dy / 2));
                    refreshHeader.setText(pullHeight > dp(60) ? "Release to refresh" : "Pull to refresh");
                    if (pullHeight > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullHeight > 0 && !refreshing) {
                    if (pullHeight > dp(60)) {
                        refreshing = true;
                        refreshHeader.setText("Refreshing...");
                        setPullHeight(dp(50));
                        loadingListener.onRefresh();
                    } else {
                        setPullHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Starts a load-more when the last row shows and the list is longer than the screen. */
    private void maybeLoadMore() {
        if (!loadingMoreEnabled || loadingMore || refreshing || loadingListener == null || wrapAdapter == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (lm.getChildCount() > 0 && last >= lm.getItemCount() - 1 && lm.getItemCount() > lm.getChildCount()) {
            loadingMore = true;
            wrapAdapter.notifyDataSetChanged();
            loadingListener.onLoadMore();
        }
    }

    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The refresh row, the header rows, the app's items, then the loading row while loading.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int itemStart() {
            return 1 + headers.size();
        }

        boolean isExtra(int position) {
            return position < itemStart() || position >= itemStart() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return itemStart() + inner.getItemCount() + (loadingMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < itemStart()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            if (position >= itemStart() + inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - itemStart());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleHolder(detach(refreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleHolder(detach(footer));
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
                return new SimpleHolder(detach(headers.get(viewType - TYPE_HEADER_BASE)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isExtra(position)) {
                inner.onBindViewHolder(holder, position - itemStart());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isExtra(position) ? grid.getSpanCount() : itemLookup.getSpanSize(position - itemStart());
                    }
                });
            }
        }
    }
}
