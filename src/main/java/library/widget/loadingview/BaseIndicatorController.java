package library.widget.loadingview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.nineoldandroids.animation.Animator;

import java.util.List;

/**
 * One loading indicator drawn inside a target view: subclasses draw a frame and create the
 * animators that move it. The target is the LoadingIndicatorView that shows it.
 */
public abstract class BaseIndicatorController {

    /** What to do with the indicator's animators. */
    public enum AnimStatus {
        START, END, CANCEL
    }

    private View mTarget;
    private List<Animator> mAnimators;

    public void setTarget(View target) {
        mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public void postInvalidate() {
        mTarget.postInvalidate();
    }

    /**
     * Draws the indicator into the target's canvas.
     */
    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * Creates (and may already start) the animators of this indicator.
     */
    public abstract List<Animator> createAnimation();

    /** Creates the animators once. */
    public void initAnimation() {
        mAnimators = createAnimation();
    }

    /** Starts, ends or cancels every animator created by initAnimation(). */
    public void setAnimationStatus(AnimStatus status) {
        if (mAnimators == null) {
            return;
        }
        for (Animator animator : mAnimators) {
            switch (status) {
                case START:
                    if (!animator.isRunning()) {
                        animator.start();
                    }
                    break;
                case END:
                    animator.end();
                    break;
                case CANCEL:
                    animator.cancel();
                    break;
            }
        }
    }
}
