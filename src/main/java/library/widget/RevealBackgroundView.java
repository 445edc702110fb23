/*
 * Turns one call to startFromLocation into a timed radius animation. The animator writes mRadius
 * and invalidates. onDraw paints a circle while the state is 1 and the whole rectangle once it is
 * 2. changeState passes each real change to the listener, and setToFinishedFrame jumps straight to
 * state 2. The centre, radius and state fields are shared between the animator callbacks and
 * onDraw.
 */
package library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * Background that is revealed as a circle of the fill colour growing from a point until it
 * covers the view. Each change of state is reported to {@link OnStateChangeListener}:
 * 0 = not started (nothing drawn), 1 = circle growing, 2 = finished (whole view filled).
 */
public class RevealBackgroundView extends View {

    private static final int STATE_NOT_STARTED = 0;
    private static final int STATE_FILL_STARTED = 1;
    private static final int STATE_FINISHED = 2;
    private static final int FILL_TIME = 400;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState = STATE_NOT_STARTED;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private ValueAnimator mAnimator;
    private OnStateChangeListener mOnStateChangeListener;

    public RevealBackgroundView(Context context) {
        this(context, null);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(0xFFFFFFFF);
    }

    public void setFillPaintColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    /**
     * Starts the reveal from a point given in screen coordinates, as from
     * {@link View#getLocationOnScreen(int[])}.
     */
    public void startFromLocation(int[] tapLocationOnScreen) {
        int[] ownLocation = new int[2];
        getLocationOnScreen(ownLocation);
        // Subtracting the view's own screen position turns the screen point into view coordinates;
        // a tap at (300, 500) on a view placed at (0, 200) gives a centre of (300, 300).
        mCenterX = tapLocationOnScreen[0] - ownLocation[0];
        mCenterY = tapLocationOnScreen[1] - ownLocation[1];
        // The circle has to reach the farthest corner, so dx and dy are the distances to the
        // farther edge on each axis; for a 400x600 view with centre (300, 300), dx = 300 and dy =
        // 300, so maxRadius is about 424.
        float dx = Math.max(mCenterX, getWidth() - mCenterX);
        float dy = Math.max(mCenterY, getHeight() - mCenterY);
        final float maxRadius = (float) Math.sqrt(dx * dx + dy * dy);

        // The state becomes 1 before the animator starts, so the listener hears of the start
        // before the first frame of growth.
        changeState(STATE_FILL_STARTED);
        mAnimator = ValueAnimator.ofFloat(0f, maxRadius);
        mAnimator.setDuration(FILL_TIME);
        // The radius grows slowly at first and faster toward the end.
        mAnimator.setInterpolator(new AccelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs when the animator ends or is cancelled; setToFinishedFrame removes this
                // listener before cancelling and reaches state 2 through its own call.
                changeState(STATE_FINISHED);
            }
        });
        mAnimator.start();
    }

    /**
     * Skips the animation and shows the view filled, e.g. when an activity is recreated.
     */
    public void setToFinishedFrame() {
        // mAnimator is null if startFromLocation was never called.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        changeState(STATE_FINISHED);
    }

    private void changeState(int state) {
        // Repeated states are dropped, so a second setToFinishedFrame neither redraws nor calls
        // the listener again.
        if (mState == state) {
            return;
        }
        mState = state;
        invalidate();
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChange(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In state 0 nothing is drawn, leaving the view transparent.
        if (mState == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mFillPaint);
        } else if (mState == STATE_FILL_STARTED) {
            canvas.drawCircle(mCenterX, mCenterY, mRadius, mFillPaint);
        }
    }

    public interface OnStateChangeListener {
        /**
         * @param state 0 not started, 1 circle growing, 2 finished
         */
        void onStateChange(int state);
    }
}
