/*
 * Stand-in for MPAndroidChart 3.0.x: the base of LineChart and PieChart. It holds the data, the
 * no-data text, description, legend, marker and selection listener, and draws the text that is
 * common to both charts.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T> extends ViewGroup {
    protected T mData;
    protected Highlight mHighlight;
    protected MarkerView mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mTextPaint.setTextSize(dp(10f));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /**
     * Drops the data and the selection; the chart then shows the no-data text.
     */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /**
     * Call after the data changed so extents and scrolling are worked out again.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * A null description draws nothing.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /**
     * Selects the first highlight given, or nothing for null or an empty array. The listener is
     * not told.
     */
    public void highlightValues(Highlight[] highs) {
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /**
     * Selects h (null clears) as a tap does, and tells the listener.
     */
    protected void selectByTouch(Highlight h) {
        Entry e = h == null ? null : entryFor(h);
        if (e == null) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    protected abstract boolean hasValues();

    protected abstract Entry entryFor(Highlight h);

    /**
     * Draws the chart into the area above the legend.
     */
    protected abstract void drawChart(Canvas canvas, float bottom);

    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || !hasValues()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        float bottom = getHeight() - drawLegend(canvas);
        drawChart(canvas, bottom);
        if (mDescription != null && mDescription.isEnabled()
                && mDescription.getText() != null && mDescription.getText().length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(8f));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5f), bottom - dp(5f), mTextPaint);
        }
    }

    /**
     * Draws the legend rows at the bottom and returns the height they take (0 when off).
     */
    private float drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8f);
        float gap = dp(6f);
        float lineHeight = mTextPaint.getTextSize() + dp(4f);
        // First pass counts the rows, second pass draws them from the bottom rows' top.
        int rows = 1;
        float x = gap;
        for (String label : labels) {
            float w = box + gap / 2 + mTextPaint.measureText(label) + gap;
            if (x + w > getWidth() && x > gap) {
                rows++;
                x = gap;
            }
            x += w;
        }
        float height = rows * lineHeight + gap;
        float y = getHeight() - height + lineHeight;
        x = gap;
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            float w = box + gap / 2 + mTextPaint.measureText(label) + gap;
            if (x + w > getWidth() && x > gap) {
                y += lineHeight;
                x = gap;
            }
            boxPaint.setColor(colors.get(i));
            canvas.drawRect(x, y - box, x + box, y, boxPaint);
            mTextPaint.setColor(Color.BLACK);
            canvas.drawText(label, x + box + gap / 2, y, mTextPaint);
            x += w;
        }
        return height;
    }

    /**
     * Draws the marker, if one is set, for entry e at the point (x, y).
     */
    protected void drawMarker(Canvas canvas, Entry e, float x, float y) {
        if (mMarker == null || mHighlight == null) {
            return;
        }
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, x, y);
    }
}
