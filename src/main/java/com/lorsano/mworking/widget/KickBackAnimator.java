package com.lorsano.mworking.widget;

import android.animation.TypeEvaluator;

/**
 * Evaluator that overshoots the end value a little and settles back on it (a "back" ease-out), so
 * an animated view kicks past its target before stopping. The duration scales the curve and
 * should match the animator's.
 */
public class KickBackAnimator implements TypeEvaluator<Float> {
    /** How far the curve overshoots; 1.70158 gives about 10 %. */
    private static final float OVERSHOOT = 1.70158f;
    private float mDuration = 0f;

    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float t = mDuration * fraction;
        float b = startValue;
        float c = endValue - startValue;
        float d = mDuration;
        return calculate(t, b, c, d);
    }

    /**
     * Back ease-out at time t of d, from b by the change c.
     */
    private static float calculate(float t, float b, float c, float d) {
        t = t / d - 1;
        return c * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1) + b;
    }
}
