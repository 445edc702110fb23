/*
 * Stand-in for MPAndroidChart 3.0.x: a pie chart drawn with Canvas. Each entry is a slice in its
 * data-set colour, with an optional hole, value texts (as percent when asked) and labels. A tap
 * on a slice selects it (the highlight's x is the slice index) and tells the listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws the pie on each drawChart call: starting at the rotation angle, each slice sweeps its y's
 * share of the data's sum, the selected slice moves out along its middle by the selection shift,
 * and then the hole and the texts are drawn. drawChart also stores the centre and radius that
 * highlightAt reads, so a tap maps to a slice only after a first draw. When the finger lifts, the
 * slice under it becomes the selection through selectByTouch. Its index is the highlight's x,
 * which entryFor and the next drawChart read back.
 */
public class PieChart extends Chart<PieData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mRotationEnabled = true;
    private boolean mUsePercentValues;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    // Circle of the last draw, for hit testing.
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stored only: this stand-in draws no center text. */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Stored only: slices are not turned by touch. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * Writes each slice's share of the total in percent instead of its value.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** In percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /**
     * Where the first slice starts, in degrees clockwise from three o'clock.
     */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    @Override
    protected boolean hasValues() {
        return !mData.getDataSets().isEmpty() && !mData.getDataSet().getEntries().isEmpty();
    }

    @Override
    protected Entry entryFor(Highlight h) {
        if (mData == null || !hasValues()) {
            return null;
        }
        int index = (int) h.getX();
        List<PieEntry> entries = mData.getDataSet().getEntries();
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        if (mData == null || !hasValues()) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            String label = set.getEntries().get(i).getLabel();
            if (label != null && label.length() > 0) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, float bottom) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float sum = mData.getYValueSum();
        float shift = dp(set.getSelectionShift());
        mCenterX = getWidth() / 2f;
        mCenterY = bottom / 2f;
        mRadius = Math.max(Math.min(getWidth(), bottom) / 2f - shift - dp(4f), 0f);
        RectF oval = new RectF();
        float gapAngle = mRadius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius) : 0f;

        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum > 0 ? entries.get(i).getY() / sum * 360f : 0f;
            float dx = 0f;
            float dy = 0f;
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                double mid = Math.toRadians(angle + sweep / 2f);
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            oval.set(mCenterX - mRadius + dx, mCenterY - mRadius + dy, mCenterX + mRadius + dx, mCenterY + mRadius + dy);
            mPaint.setColor(set.getColor(i));
            float drawSweep = entries.size() > 1 ? Math.max(sweep - gapAngle, 0f) : sweep;
            canvas.drawArc(oval, angle + (sweep - drawSweep) / 2f, drawSweep, true, mPaint);
            angle += sweep;
        }

        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(mHoleColor);
                mPaint.setAlpha(100);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadius / 100f, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadius / 100f, mPaint);
        }

        // Value and label texts sit halfway between the hole (or the center) and the edge.
        IValueFormatter formatter = mData.getValueFormatter();
        float inner = mDrawHole ? mRadius * mHoleRadius / 100f : 0f;
        float textRadius = (inner + mRadius) / 2f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = sum > 0 ? e.getY() / sum * 360f : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = mCenterX + (float) Math.cos(mid) * textRadius;
            float y = mCenterY + (float) Math.sin(mid) * textRadius;
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && sum > 0 ? e.getY() / sum * 100f : e.getY();
                String text = formatter != null ? formatter.getFormattedValue(value, e, 0) : String.valueOf(value);
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(text, x, y, mTextPaint);
                y += mTextPaint.getTextSize() + dp(2f);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setTextSize(dp(10f));
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
            }
            angle += sweep;
        }
    }

    /**
     * The slice under (x, y) as a highlight, or null when the point is off the pie or in the hole.
     */
    private Highlight highlightAt(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > mRadius || (mDrawHole && distance < mRadius * mHoleRadius / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touchAngle - mRotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float sum = mData.getYValueSum();
        float angle = 0f;
        for (int i = 0; i < entries.size(); i++) {
            angle += sum > 0 ? entries.get(i).getY() / sum * 360f : 0f;
            if (relative <= angle) {
                return new Highlight(i, entries.get(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || !hasValues()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = highlightAt(event.getX(), event.getY());
            // A second tap on the selected slice clears the selection.
            if (h != null && mHighlight != null && h.getX() == mHighlight.getX()) {
                h = null;
            }
            selectByTouch(h);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
