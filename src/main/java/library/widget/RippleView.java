package library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that answers a tap with a ripple spreading from the touch point over its
 * children. The tap performs a normal click at once; when the ripple has finished,
 * {@link OnRippleCompleteListener#onComplete(RippleView)} is called.
 * <p>
 * The view takes the whole touch gesture itself, so a click listener on a parent does not fire;
 * put it on this view or use the complete listener.
 */
public class RippleView extends RelativeLayout {

    private static final int DURATION = 300;
    private static final int START_ALPHA = 0x50;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private ValueAnimator mAnimator;
    private OnRippleCompleteListener mOnRippleCompleteListener;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dispatchDraw draws the ripple; a layout without background would skip drawing.
        setWillNotDraw(false);
        setClickable(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mOnRippleCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // Only a release inside the view counts as a tap; a running ripple is not restarted.
                if (x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight()
                        && (mAnimator == null || !mAnimator.isRunning())) {
                    startRipple(x, y);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRipple(float x, float y) {
        mCenterX = x;
        mCenterY = y;
        // The circle grows until it reaches the farthest corner.
        float dx = Math.max(x, getWidth() - x);
        float dy = Math.max(y, getHeight() - y);
        final float maxRadius = (float) Math.sqrt(dx * dx + dy * dy);

        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                mRadius = maxRadius * fraction;
                mPaint.setAlpha((int) (START_ALPHA * (1f - fraction)));
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRadius = 0;
                invalidate();
                if (mOnRippleCompleteListener != null) {
                    mOnRippleCompleteListener.onComplete(RippleView.this);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the ripple lies over them.
        if (mRadius > 0) {
            canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Called once the ripple of a tap has finished.
     */
    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }
}
