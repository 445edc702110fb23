package com.lorsano.mworking.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker for a list of strings. The selected item is drawn large and dark in the middle,
 * with its neighbours smaller and fading above and below; dragging up or down moves the selection
 * one item per row height, and on release the wheel settles on the nearest item.
 */
public class PickerView extends View {
    /** Rows visible at once; the middle one is the selection. */
    private static final int VISIBLE_ROWS = 5;
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int OTHER_COLOR = Color.parseColor("#999999");

    private final List<String> mDataList = new ArrayList<>();
    private int mSelected;
    /** How far the wheel is dragged from the selected item, in px (positive is downwards). */
    private float mOffset;
    private float mLastY;
    private ValueAnimator mSettleAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the items; the first one becomes the selection.
     */
    public void setData(List<String> data) {
        mDataList.clear();
        mDataList.addAll(data);
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    /**
     * The selected item, or null when there are none.
     */
    public String getData() {
        return mDataList.isEmpty() ? null : mDataList.get(mSelected);
    }

    private float getRowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        float rowHeight = getRowHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * rowHeight + mOffset;
            // 0 in the middle, 1 one row away; size and opacity shrink with the distance.
            float distance = Math.min(Math.abs(y - centerY) / rowHeight, half);
            float scale = Math.max(0f, 1f - distance / half);
            mPaint.setTextSize(rowHeight * (0.35f + 0.2f * scale));
            mPaint.setColor(distance < 0.5f ? SELECTED_COLOR : OTHER_COLOR);
            mPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mDataList.get(index), centerX, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettleAnimator != null) {
                    mSettleAnimator.cancel();
                }
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - mLastY);
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Drags the wheel by dy px, moving the selection whenever the drag passes half a row. The
     * wheel does not move past the first or last item.
     */
    private void moveBy(float dy) {
        if (mDataList.isEmpty()) {
            return;
        }
        float rowHeight = getRowHeight();
        mOffset += dy;
        while (mOffset > rowHeight / 2 && mSelected > 0) {
            mSelected--;
            mOffset -= rowHeight;
        }
        while (mOffset < -rowHeight / 2 && mSelected < mDataList.size() - 1) {
            mSelected++;
            mOffset += rowHeight;
        }
        if ((mSelected == 0 && mOffset > 0) || (mSelected == mDataList.size() - 1 && mOffset < 0)) {
            mOffset = 0;
        }
        invalidate();
    }

    /** Slides the wheel back so the selected item sits in the middle. */
    private void settle() {
        mSettleAnimator = ValueAnimator.ofFloat(mOffset, 0f);
        mSettleAnimator.setDuration(150);
        mSettleAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mSettleAnimator.start();
    }
}
