package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with a fixed number of stops (rangeCount, 0 to rangeCount - 1), drawn as a track with a
 * dot per stop and a round thumb. Progress is read and set in percent: with 11 stops, stop 7 is
 * 70 %. Dragging or tapping moves the thumb to the nearest stop and reports the stop to the
 * OnSlideListener; while disabled the bar ignores touches and draws its thumb grey.
 */
public class RangeSeekBar extends View {
    private static final int ACTIVE_COLOR = Color.parseColor("#5abdfc");
    private static final int TRACK_COLOR = Color.parseColor("#dddddd");
    private static final int DISABLED_COLOR = Color.parseColor("#bbbbbb");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRangeCount = 11;
    private int mStop;
    private boolean mEnable = true;
    private OnSlideListener mOnSlideListener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeCount(int rangeCount) {
        mRangeCount = rangeCount;
        mStop = Math.min(mStop, rangeCount - 1);
        invalidate();
    }

    /**
     * Moves the thumb to the stop nearest to the given percent (0 to 100).
     */
    public void setProgress(int percent) {
        mStop = Math.round(percent * (mRangeCount - 1) / 100f);
        invalidate();
    }

    /**
     * The thumb's stop in percent, e.g. stop 7 of 11 gives 70.
     */
    public int getProgress() {
        return mStop * 100 / (mRangeCount - 1);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        invalidate();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        mOnSlideListener = listener;
    }

    private float getThumbRadius() {
        return Math.min(getHeight() / 2f, 10 * getResources().getDisplayMetrics().density);
    }

    private float getTrackStart() {
        return getPaddingLeft() + getThumbRadius();
    }

    private float getTrackEnd() {
        return getWidth() - getPaddingRight() - getThumbRadius();
    }

    private float getStopX(int stop) {
        return getTrackStart() + (getTrackEnd() - getTrackStart()) * stop / (mRangeCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cy = getHeight() / 2f;
        float thumbX = getStopX(mStop);
        int active = mEnable ? ACTIVE_COLOR : DISABLED_COLOR;

        mPaint.setStrokeWidth(3 * density);
        mPaint.setColor(TRACK_COLOR);
        canvas.drawLine(thumbX, cy, getTrackEnd(), cy, mPaint);
        mPaint.setColor(active);
        canvas.drawLine(getTrackStart(), cy, thumbX, cy, mPaint);

        for (int i = 0; i < mRangeCount; i++) {
            mPaint.setColor(i <= mStop ? active : TRACK_COLOR);
            canvas.drawCircle(getStopX(i), cy, 3 * density, mPaint);
        }

        mPaint.setColor(active);
        canvas.drawCircle(thumbX, cy, getThumbRadius(), mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, cy, getThumbRadius() / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Puts the thumb on the stop nearest to x and reports a change of stop. */
    private void moveTo(float x) {
        float fraction = (x - getTrackStart()) / (getTrackEnd() - getTrackStart());
        int stop = Math.round(fraction * (mRangeCount - 1));
        stop = Math.max(0, Math.min(mRangeCount - 1, stop));
        if (stop != mStop) {
            mStop = stop;
            invalidate();
            if (mOnSlideListener != null) {
                mOnSlideListener.onSlide(stop);
            }
        }
    }

    public interface OnSlideListener {
        /**
         * progress is the stop the thumb moved to, from 0 to rangeCount - 1.
         */
        void onSlide(int progress);
    }
}
