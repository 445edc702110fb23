/*
 * Keeps a boolean state and a knob position mFraction, from 0 to 1, that onDraw turns into the
 * picture. setOn updates both, either at once or through an animator that moves mFraction from
 * wherever it is now. A tap calls setOn with animation, then the listener, then performClick.
 * onMeasure asks for 51x31 dp plus padding, and onDraw fits a 51:31 track into whatever size it is
 * given, blending the track colour between the on and off colours by mFraction.
 */
package library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import library.widget.circleprogress.ColorUtils;

import my.library.R;

/**
 * iOS-style toggle switch: a rounded track with a round knob. A tap on an enabled switch flips it
 * and reports the new state to {@link OnSwitchStateChangeListener}; {@link #setOn(boolean)} and
 * {@link #setOn(boolean, boolean)} only change the state and do not call the listener. A disabled
 * switch ignores touches and leaves them to its parent.
 */
public class ShSwitchView extends View {

    /**
     * Milliseconds for the knob to cross the track.
     */
    private static final int ANIM_DURATION = 200;
    /**
     * Default size in dp; this pair also fixes the track's aspect ratio in onDraw.
     */
    private static final int DEFAULT_WIDTH_DP = 51;
    private static final int DEFAULT_HEIGHT_DP = 31;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Read once from resources in the constructor and blended in onDraw.
     */
    private final int mOnColor;
    private final int mOffColor;
    private final int mKnobBorderColor;

    private boolean mOn;
    /**
     * Knob position: 0 at the left (off), 1 at the right (on).
     */
    private float mFraction;
    private ValueAnimator mAnimator;
    private OnSwitchStateChangeListener mOnSwitchStateChangeListener;

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = getResources().getColor(R.color.wg_blue);
        mOffColor = getResources().getColor(R.color.wg_divider);
        mKnobBorderColor = getResources().getColor(R.color.gray);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mOnSwitchStateChangeListener = listener;
    }

    public boolean isOn() {
        return mOn;
    }

    /**
     * Sets the state without animation.
     */
    public void setOn(boolean on) {
        setOn(on, false);
    }

    /**
     * Sets the state, moving the knob with an animation when animated is true.
     */
    public void setOn(boolean on, boolean animated) {
        // mOn changes at once, so isOn reports the new state even while the knob is still moving.
        mOn = on;
        // Cancelling a running animation stops it from overwriting mFraction; because the new one
        // starts from the current mFraction, a quick second tap reverses the knob from mid-way.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float target = on ? 1f : 0f;
        if (animated) {
            mAnimator = ValueAnimator.ofFloat(mFraction, target);
            mAnimator.setDuration(ANIM_DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mFraction = target;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the whole gesture to the parent.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the gesture at ACTION_DOWN is what makes ACTION_UP arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // Only a release inside the bounds flips the switch; a finger dragged off and
                // lifted outside leaves it unchanged.
                if (x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight()) {
                    // The state is flipped before the listener is called, so the listener receives
                    // the new value.
                    setOn(!mOn, true);
                    if (mOnSwitchStateChangeListener != null) {
                        mOnSwitchStateChangeListener.onSwitchStateChange(mOn);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = dp(DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight();
        int defaultHeight = dp(DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the default unless the parent demands an exact size or allows less; at
        // density 2 with no padding the default is 102x62 px.
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track keeps a 51:31 shape, centred in the available space.
        float trackHeight = Math.min(height, width * DEFAULT_HEIGHT_DP / DEFAULT_WIDTH_DP);
        // With a 200x62 px content area, trackHeight = min(62, 121.6) = 62, trackWidth = 102 and
        // left moves right by (200 - 102) / 2 = 49.
        float trackWidth = trackHeight * DEFAULT_WIDTH_DP / DEFAULT_HEIGHT_DP;
        left += (width - trackWidth) / 2;
        top += (height - trackHeight) / 2;
        float radius = trackHeight / 2;

        // mPaint is shared between draws, so FILL here undoes the STROKE left over from the
        // previous knob border.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ColorUtils.getRGBGradient(mOnColor, mOffColor, mFraction));
        mRect.set(left, top, left + trackWidth, top + trackHeight);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The knob sits a sixteenth of the track height inside the track; with trackHeight 62,
        // inset is about 3.9 and knobRadius about 27.1.
        float inset = trackHeight / 16;
        float knobRadius = radius - inset;
        // The knob centre travels trackWidth - trackHeight; for a 102x62 track it moves 40 px,
        // from left + 31 at fraction 0 to left + 71 at fraction 1.
        float knobX = left + radius + (trackWidth - trackHeight) * mFraction;
        float knobY = top + radius;
        // The knob is drawn twice, first as a white fill and then with a 1 px outline in the
        // border colour.
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(knobX, knobY, knobRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mKnobBorderColor);
        canvas.drawCircle(knobX, knobY, knobRadius, mPaint);
    }

    private int dp(int value) {
        // The cast to int rounds the pixel size down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Called when a tap flips the switch.
     */
    public interface OnSwitchStateChangeListener {
        /**
         * Receives the state the tap has just set.
         */
        void onSwitchStateChange(boolean isOn);
    }
}
