/*
 * Stand-in for MPAndroidChart 3.0.x: a line chart drawn with Canvas. It draws each data set as a
 * line with circles and an optional fill, a dashed grid, axis labels, and shows at most the
 * visible x range at once (drag to scroll). A tap selects the nearest entry, draws the highlight
 * lines and the marker.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 1f;
    private boolean mDrawBorders;
    private boolean mDrawGridBackground = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private float mVisibleXRangeMaximum;
    /** How far the visible window is scrolled, in x units from the left end. */
    private float mScrollX;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    // Content area and x/y ranges, worked out at each draw.
    private float mLeft;
    private float mTop;
    private float mRight;
    private float mBottom;
    private float mXMin;
    private float mVisibleSpan;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setBorderWidth(float widthDp) {
        mBorderWidth = widthDp;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Stored only: this chart does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Stored only: this chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Shows at most this many x units at once; the rest is reached by dragging.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        clampScroll();
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        clampScroll();
        super.notifyDataSetChanged();
    }

    @Override
    protected boolean hasValues() {
        return mData.getEntryCount() > 0;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        for (Entry e : mData.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        if (mData == null) {
            return;
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    private float xRangeMin() {
        return mXAxis.isAxisMinimumSet() ? mXAxis.getAxisMinimum() : mData.getXMin();
    }

    private float fullSpan() {
        return Math.max(mData.getXMax() - xRangeMin(), 1f);
    }

    private float visibleSpan() {
        float span = fullSpan();
        return mVisibleXRangeMaximum > 0 ? Math.min(span, mVisibleXRangeMaximum) : span;
    }

    private void clampScroll() {
        if (mData == null) {
            mScrollX = 0f;
            return;
        }
        float max = fullSpan() - visibleSpan();
        mScrollX = Math.max(0f, Math.min(mScrollX, max));
    }

    private YAxis valueAxis() {
        return mAxisRight.isEnabled() || !mAxisLeft.isEnabled() ? mAxisRight : mAxisLeft;
    }

    private float px(float x) {
        return mLeft + (x - mXMin - mScrollX) / mVisibleSpan * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    /** A round label step of about range / 5: 1, 2 or 5 times a power of ten. */
    private static float niceStep(float range) {
        double raw = range / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = norm < 1.5 ? 1 : norm < 3 ? 2 : norm < 7 ? 5 : 10;
        return (float) (step * magnitude);
    }

    @Override
    protected void drawChart(Canvas canvas, float bottom) {
        // Only one axis sets the y range, grid and labels here: the right axis when it is enabled
        // or the left one is off. In MPAndroidChart, each data set is scaled against the axis it
        // depends on.
        YAxis axis = valueAxis();
        mTextPaint.setTextSize(dp(10f));
        float textHeight = mTextPaint.getTextSize();

        // Y range: data extent plus the bottom space (unless a minimum is set) and 10% on top.
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float range = Math.max(Math.abs(dataMax - dataMin), 1f);
        mYMin = axis.isAxisMinimumSet() ? axis.getAxisMinimum() : dataMin - range * axis.getSpaceBottom() / 100f;
        // The top space is fixed at 10% of the range in this stub. In MPAndroidChart it comes from
        // the axis's space-top setting, which is 10% by default.
        mYMax = Math.max(dataMax, mYMin) + range * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        float yStep = niceStep(mYMax - mYMin);
        float yLabelRoom = 0f;
        if (axis.isEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            yLabelRoom = mTextPaint.measureText(axis.getFormattedLabel(mYMax)) + dp(6f);
        }
        mLeft = dp(10f) + (axis == mAxisLeft ? yLabelRoom : 0f);
        mRight = getWidth() - dp(10f) - (axis == mAxisRight ? yLabelRoom : 0f);
        mTop = dp(10f) + (mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? textHeight + dp(4f) : 0f);
        mBottom = bottom - dp(6f) - (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? textHeight + dp(4f) : 0f);
        mXMin = xRangeMin();
        mVisibleSpan = visibleSpan();
        clampScroll();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }

        // Horizontal grid lines and y labels.
        if (axis.isEnabled()) {
            setGridPaint(axis);
            mTextPaint.setColor(axis.getTextColor());
            for (float v = (float) Math.ceil(mYMin / yStep) * yStep; v <= mYMax; v += yStep) {
                float y = py(v);
                canvas.drawLine(mLeft, y, mRight, y, mPaint);
                if (axis.isDrawLabelsEnabled()) {
                    drawYLabel(canvas, axis, axis.getFormattedLabel(v), y);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setPathEffect(null);
                float x = axis == mAxisRight ? mRight : mLeft;
                canvas.drawLine(x, mTop, x, mBottom, mPaint);
            }
        }

        // Vertical grid lines and x labels, one per label step inside the visible window.
        if (mXAxis.isEnabled()) {
            float xStep = mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), niceStep(mVisibleSpan))
                    : niceStep(mVisibleSpan);
            if (mXAxis.isGranularityEnabled() && mVisibleSpan / mXAxis.getGranularity() <= 12) {
                xStep = mXAxis.getGranularity();
            }
            setGridPaint(mXAxis);
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float first = (float) Math.ceil((mXMin + mScrollX) / xStep) * xStep;
            for (float v = first; v <= mXMin + mScrollX + mVisibleSpan + 0.001f; v += xStep) {
                float x = px(v);
                canvas.drawLine(x, mTop, x, mBottom, mPaint);
                if (mXAxis.isDrawLabelsEnabled()) {
                    float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                            ? mBottom + textHeight + dp(2f) : mTop - dp(4f);
                    canvas.drawText(mXAxis.getFormattedLabel(v), x, y, mTextPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setPathEffect(null);
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mBottom : mTop;
                canvas.drawLine(mLeft, y, mRight, y, mPaint);
            }
        }
        mPaint.setPathEffect(null);

        int saveId = canvas.save();
        canvas.clipRect(mLeft - dp(6f), mTop - dp(6f), mRight + dp(6f), mBottom + dp(6f));
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(saveId);

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }

        if (mHighlight != null) {
            Entry e = entryFor(mHighlight);
            if (e == null) {
                mHighlight = null;
            } else {
                drawHighlight(canvas, mData.getDataSets().get(mHighlight.getDataSetIndex()), e);
            }
        }
    }

    private void setGridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.rgb(217, 217, 217));
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    private void drawYLabel(Canvas canvas, YAxis axis, String label, float y) {
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        if (axis == mAxisRight) {
            mTextPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(label, inside ? mRight - dp(2f) : mRight + dp(4f), y - dp(2f), mTextPaint);
        } else {
            mTextPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(label, inside ? mLeft + dp(2f) : mLeft - dp(4f), y - dp(2f), mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), mBottom);
            fill.lineTo(px(entries.get(0).getX()), mBottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mLeft, (int) mTop, (int) mRight, (int) mBottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saveId);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mPaint);
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(new DecimalFormat("#,##0.#").format(e.getY()), x,
                        y - dp(set.getCircleRadius()) - dp(3f), mTextPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas, LineDataSet set, Entry e) {
        float x = px(e.getX());
        float y = py(e.getY());
        if (x < mLeft - 1 || x > mRight + 1) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(set.getHighLightColor());
        float[] dash = set.getHighlightDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
        canvas.drawLine(x, mTop, x, mBottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mLeft, y, mRight, y, mPaint);
        }
        mPaint.setPathEffect(null);
        drawMarker(canvas, e, x, y);
    }

    /**
     * The entry nearest to the touch x over all data sets, or null when there is none.
     */
    private Highlight highlightAt(float touchX) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || !hasValues()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                return true;
            // Scrolling follows the finger only while it moves. Unlike MPAndroidChart, there is no
            // fling or deceleration after release, and no pinch or double-tap zoom.
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                if (mDragging && mDragEnabled && mRight > mLeft) {
                    mScrollX -= (event.getX() - mLastX) / (mRight - mLeft) * mVisibleSpan;
                    clampScroll();
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = highlightAt(event.getX());
                    // A second tap on the selected entry clears the selection.
                    if (h != null && mHighlight != null && h.getX() == mHighlight.getX()
                            && h.getDataSetIndex() == mHighlight.getDataSetIndex()) {
                        h = null;
                    }
                    selectByTouch(h);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
