/*
 * Divides the width inside the padding into one equal cell per step and centres each step's icon
 * and name in its cell. onMeasure sizes only the height, from the largest icon, a fixed gap and
 * one line of text; the width comes from the parent. onDraw first draws the connecting lines, then
 * the icons or fallback dots and the names over them. The icon size is recomputed from the three
 * icons on each use, so the icon setters request a new layout while the colour setters only
 * redraw.
 */
package library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import library.widget.bean.StepBean;

import my.library.R;

/**
 * Row of steps: an icon per step joined by lines, with the step's name below. The icon and the
 * name colour follow the step's state (done, current, not reached); a line is drawn in the
 * completed colour when the step it leads to has been reached. The setters return this view so
 * they can be chained; colours are given as colour resource ids. After changing the states of
 * the beans passed in, call {@link #requestInvalidate()}.
 */
public class HorizontalStepView extends View {

    private static final int DEFAULT_ICON_DP = 20;
    private static final int TEXT_GAP_DP = 8;
    private static final int LINE_WIDTH_DP = 2;

    /**
     * Also paints the fallback dots, so its colour is set again before each line and each dot.
     */
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Held by reference: state changes the caller makes on these beans show at the next draw.
     */
    private List<StepBean> mSteps = new ArrayList<>();

    private int mCompletedLineColor;
    private int mUnCompletedLineColor;
    private int mCompletedTextColor;
    private int mCompletingTextColor;
    private int mUnCompletedTextColor;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCompletedLineColor = getResources().getColor(R.color.wg_blue);
        mUnCompletedLineColor = getResources().getColor(R.color.wg_divider);
        mCompletedTextColor = getResources().getColor(R.color.wg_text_black);
        mCompletingTextColor = getResources().getColor(R.color.wg_blue);
        mUnCompletedTextColor = getResources().getColor(R.color.color_text_second);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(dp(LINE_WIDTH_DP));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp(14));
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        mSteps = steps;
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * @param sp size of the step names in sp
     */
    public HorizontalStepView setTextSize(int sp) {
        mTextPaint.setTextSize(sp(sp));
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int colorResId) {
        mCompletedLineColor = getResources().getColor(colorResId);
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int colorResId) {
        mUnCompletedLineColor = getResources().getColor(colorResId);
        invalidate();
        return this;
    }

    /**
     * Name colour of finished steps.
     */
    public HorizontalStepView setStepViewComplectedTextColor(int colorResId) {
        mCompletedTextColor = getResources().getColor(colorResId);
        invalidate();
        return this;
    }

    /**
     * Name colour of the current step.
     */
    public HorizontalStepView setStepViewComplectingTextColor(int colorResId) {
        mCompletingTextColor = getResources().getColor(colorResId);
        invalidate();
        return this;
    }

    /**
     * Name colour of steps not reached yet.
     */
    public HorizontalStepView setStepViewUnComplectedTextColor(int colorResId) {
        mUnCompletedTextColor = getResources().getColor(colorResId);
        invalidate();
        return this;
    }

    /**
     * Icon of finished steps.
     */
    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Icon of steps not reached yet.
     */
    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Icon of the current step.
     */
    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Redraws after the states of the step beans have been changed.
     */
    public void requestInvalidate() {
        invalidate();
    }

    /**
     * Largest side of any icon set, so every state's icon fits the same square; with no icons it
     * is 20 dp, the size of the fallback dots. Example: icons of 24x24 and 30x20 give 30.
     */
    private int iconSize() {
        int size = 0;
        for (Drawable d : new Drawable[]{mCompleteIcon, mDefaultIcon, mAttentionIcon}) {
            if (d != null) {
                size = Math.max(size, Math.max(d.getIntrinsicWidth(), d.getIntrinsicHeight()));
            }
        }
        return size > 0 ? size : dp(DEFAULT_ICON_DP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // One line of text from ascent to descent, rounded up so the glyphs are not clipped.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int height = getPaddingTop() + iconSize() + dp(TEXT_GAP_DP) + textHeight + getPaddingBottom();
        // The width takes whatever the parent offers, using the suggested minimum only when it is
        // unspecified; the height is requested through resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mSteps.size();
        if (count == 0) {
            return;
        }
        // Each step owns an equal cell: with 300 px inside the padding and 3 steps, cells are 100
        // px and the centres fall at 50, 150 and 250.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        int iconSize = iconSize();
        float iconRadius = iconSize / 2f;
        float iconCenterY = getPaddingTop() + iconRadius;

        // lines between neighbouring icons
        for (int i = 0; i < count - 1; i++) {
            // A line runs from the right edge of icon i to the left edge of icon i+1: with 100 px
            // cells and a 20 px icon it spans 60 to 140 inside the padding.
            float startX = getPaddingLeft() + cellWidth * (i + 0.5f) + iconRadius;
            float endX = getPaddingLeft() + cellWidth * (i + 1.5f) - iconRadius;
            // The line's colour follows the step it leads to, turning completed as soon as that
            // step has any state other than STATE_UNDO.
            boolean reached = mSteps.get(i + 1).getState() != StepBean.STATE_UNDO;
            mLinePaint.setColor(reached ? mCompletedLineColor : mUnCompletedLineColor);
            canvas.drawLine(startX, iconCenterY, endX, iconCenterY, mLinePaint);
        }

        // Subtracting the ascent, which is negative, puts the top of the text one gap below the
        // icon square.
        float textBaseline = getPaddingTop() + iconSize + dp(TEXT_GAP_DP) - mTextPaint.getFontMetrics().ascent;
        for (int i = 0; i < count; i++) {
            StepBean step = mSteps.get(i);
            float centerX = getPaddingLeft() + cellWidth * (i + 0.5f);
            Drawable icon;
            int textColor;
            int iconColor;
            // Each state picks an icon, a name colour and a dot colour; any state other than
            // completed or current is drawn as not reached.
            if (step.getState() == StepBean.STATE_COMPLETED) {
                icon = mCompleteIcon;
                textColor = mCompletedTextColor;
                iconColor = mCompletedLineColor;
            } else if (step.getState() == StepBean.STATE_CURRENT) {
                icon = mAttentionIcon;
                textColor = mCompletingTextColor;
                iconColor = mCompletingTextColor;
            } else {
                icon = mDefaultIcon;
                textColor = mUnCompletedTextColor;
                iconColor = mUnCompletedLineColor;
            }
            if (icon != null) {
                // The drawable is stretched to the iconSize square centred on the cell, whatever
                // its own size.
                icon.setBounds((int) (centerX - iconRadius), getPaddingTop(),
                        (int) (centerX + iconRadius), getPaddingTop() + iconSize);
                icon.draw(canvas);
            } else {
                // No icon given for this state: a plain dot in the state's colour.
                mLinePaint.setColor(iconColor);
                canvas.drawCircle(centerX, iconCenterY, iconRadius, mLinePaint);
            }
            mTextPaint.setColor(textColor);
            // Steps with a null name keep their icon but show no text.
            if (step.getName() != null) {
                canvas.drawText(step.getName(), centerX, textBaseline, mTextPaint);
            }
        }
    }

    /**
     * Converts dp to whole pixels by truncating, so 2 dp at density 1.75 gives 3, not 3.5.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Kept as a float so text sizes follow the user's font scale without truncation.
     */
    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }
}
