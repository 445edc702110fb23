/*
 * Stand-in for HListView (it.sephiroth): a horizontal list. It lays out the adapter's items left
 * to right, only those in view (recycling the others), scrolls sideways by dragging and reports a
 * tap as an item click.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final SparseArray<List<View>> scrap = new SparseArray<>();
    private int[] widths = new int[0];
    private int scroll;
    private int firstPosition;
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            widths = new int[0];
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrap.clear();
        widths = new int[0];
        scroll = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Always null in this stub, unlike HListView, which gives the view of the selected item
        // when there is a selection.
        return null;
    }

    /** Scrolls so that position is the first item in view. */
    @Override
    public void setSelection(int position) {
        // Items not yet measured count as zero width here, so a position past the items laid out
        // so far is not reached. HListView itself lays the list out from that item, so it always
        // ends up first.
        int x = 0;
        for (int i = 0; i < position && i < widths.length; i++) {
            x += widths[i];
        }
        scroll = x;
        requestLayout();
    }

    @Override
    public int getFirstVisiblePosition() {
        return firstPosition;
    }

    private View obtain(int position) {
        List<View> views = scrap.get(adapter.getItemViewType(position));
        View convert = views == null || views.isEmpty() ? null : views.remove(views.size() - 1);
        return adapter.getView(position, convert, this);
    }

    private void recycle(View view, int position) {
        int type = adapter.getItemViewType(position);
        List<View> views = scrap.get(type);
        if (views == null) {
            views = new ArrayList<>();
            scrap.put(type, views);
        }
        views.add(view);
    }

    private void measureItem(View child, int height) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            child.setLayoutParams(lp);
        }
        int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, lp.height);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null) {
            removeAllViewsInLayout();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            recycle(getChildAt(i), firstPosition + i);
        }
        removeAllViewsInLayout();
        int count = adapter.getCount();
        if (widths.length != count) {
            widths = new int[count];
        }
        int width = right - left;
        int height = bottom - top;
        scroll = Math.max(0, Math.min(scroll, totalWidth() - width));
        firstPosition = 0;
        boolean firstFound = false;
        int x = -scroll;
        for (int i = 0; i < count && x < width; i++) {
            if (widths[i] == 0 || x + widths[i] > 0) {
                View child = obtain(i);
                measureItem(child, height);
                widths[i] = child.getMeasuredWidth();
                if (x + widths[i] > 0) {
                    if (!firstFound) {
                        firstPosition = i;
                        firstFound = true;
                    }
                    addViewInLayout(child, -1, child.getLayoutParams(), true);
                    child.layout(x, 0, x + widths[i], child.getMeasuredHeight());
                } else {
                    recycle(child, i);
                }
            }
            x += widths[i];
        }
    }

    /** Width of all items measured so far. */
    private int totalWidth() {
        int total = 0;
        for (int w : widths) {
            total += w;
        }
        return total;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scroll -= (int) (ev.getX() - lastX);
                    requestLayout();
                }
                lastX = ev.getX();
                return true;
            // No fling in this stub: scrolling stops as soon as the finger lifts, unlike
            // HListView, which keeps scrolling with the release velocity.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (ev.getX() >= child.getLeft() && ev.getX() < child.getRight()) {
                            int position = firstPosition + i;
                            performItemClick(child, position, adapter.getItemId(position));
                            break;
                        }
                    }
                }
                dragging = false;
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
