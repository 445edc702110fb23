/*
 * Stand-in for the local MuPDF library: shows one page of the adapter at a time, fitted to the
 * view. A horizontal swipe turns the page (onMoveToChild), a tap calls onTapMainDocArea and any
 * drag calls onDocMotion.
 */
package com.artifex.mupdflib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

public class MuPDFReaderView extends AdapterView<Adapter> {
    private Adapter adapter;
    private int current;
    private View pageView;
    private float downX;
    private boolean moved;

    public MuPDFReaderView(Context context) {
        super(context);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        pageView = null;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return pageView;
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    /**
     * Shows page i (ignored when out of range) and calls onMoveToChild.
     */
    public void setDisplayedViewIndex(int i) {
        if (adapter != null && i >= 0 && i < adapter.getCount()) {
            current = i;
            onMoveToChild(i);
            requestLayout();
        }
    }

    /** Called when page i becomes the shown page. */
    protected void onMoveToChild(int i) {
    }

    /** Called on a tap on the page. */
    protected void onTapMainDocArea() {
    }

    /** Called while the page is dragged. */
    protected void onDocMotion() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        removeAllViewsInLayout();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        pageView = adapter.getView(current, pageView, this);
        addViewInLayout(pageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        int width = right - left;
        int height = bottom - top;
        pageView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        pageView.layout(0, 0, width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    onDocMotion();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (!moved) {
                    onTapMainDocArea();
                } else if (Math.abs(dx) > getWidth() / 5f) {
                    setDisplayedViewIndex(dx < 0 ? current + 1 : current - 1);
                }
                return true;
            default:
                return true;
        }
    }
}
