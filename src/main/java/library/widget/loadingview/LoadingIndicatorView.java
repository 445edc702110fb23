/*
 * A View that draws a loading indicator through a BaseIndicatorController and keeps its animators
 * in step with the view's life. The controller draws each frame with this view's white fill paint.
 * The animators are created on the first attach, started or ended on each attach and visibility
 * change, and cancelled on detach.
 */
package library.widget.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A small spinning loading indicator (a semicircle turning once every 600 ms). It spins while it
 * is visible and attached to a window.
 */
public class LoadingIndicatorView extends View {

    /** Size used for wrap_content, in dp. */
    private static final int DEFAULT_SIZE = 30;

    private final Paint mPaint = new Paint();
    private final BaseIndicatorController mIndicatorController = new SemiCircleSpinIndicator();
    private boolean mHasAnimation;

    public LoadingIndicatorView(Context context) {
        this(context, null);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // The controller's getWidth, getHeight and postInvalidate all read the target, so it must
        // be set before any draw or animation.
        mIndicatorController.setTarget(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE,
                getResources().getDisplayMetrics());
        // Example: at density 2.0 the 30 dp default is 60 px. An EXACTLY spec of 100 gives 100, an
        // AT_MOST spec of 40 gives 40, and an UNSPECIFIED spec gives 60.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mIndicatorController.draw(canvas, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animators are made only once, and later attaches reuse them.
        if (!mHasAnimation) {
            mIndicatorController.initAnimation();
            mHasAnimation = true;
        }
        if (getVisibility() == VISIBLE) {
            mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
        } else {
            mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.END);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelled animators are started again on the next attach, because START starts any
        // animator that is not running.
        mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Before the first attach no animators exist. That attach then chooses START or END from
        // the visibility at that time.
        if (mHasAnimation) {
            mIndicatorController.setAnimationStatus(visibility == VISIBLE
                    ? BaseIndicatorController.AnimStatus.START : BaseIndicatorController.AnimStatus.END);
        }
    }
}
