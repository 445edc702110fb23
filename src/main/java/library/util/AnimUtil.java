package library.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Small view animations. The callers set the visibility themselves; these only move, scale and
 * fade the views.
 */
public class AnimUtil {

    /**
     * Translation relative to the view's own size, e.g. (0, 0, 1, 0, 300) slides the view up
     * from one view height below into place in 300 ms.
     */
    public static TranslateAnimation getTranslateAnimation(float fromX, float toX, float fromY, float toY,
                                                           long duration) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Fades the view in over 300 ms.
     */
    public static void animShowShort(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Fades the view out over 300 ms; the caller hides it afterwards.
     */
    public static void animGone2(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Entrance: rises from one view height below while fading in, 500 ms.
     */
    public static void animDownToUp(View view) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(getTranslateAnimation(0, 0, 1, 0, 500));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(set);
    }

    /**
     * Entrance: rises from the bottom of the parent while fading in, 600 ms.
     */
    public static void animDownToUp2(View view) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(600);
        set.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(set);
    }

    /**
     * Entrance: grows from half size around its centre while fading in, 500 ms.
     */
    public static void animScaleAlpha(View view) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(500);
        set.setInterpolator(new OvershootInterpolator());
        view.startAnimation(set);
    }

    /**
     * Entrance: drops from one view height above and bounces into place, 800 ms.
     */
    public static void animFallDown(View view) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(getTranslateAnimation(0, 0, -1, 0, 800));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(800);
        set.setInterpolator(new BounceInterpolator());
        view.startAnimation(set);
    }

    /**
     * Shakes the view sideways a few times, 1 s.
     */
    public static void nope(View view) {
        float delta = 10 * view.getResources().getDisplayMetrics().density;
        PropertyValuesHolder translationX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.10f, -delta),
                Keyframe.ofFloat(.26f, delta),
                Keyframe.ofFloat(.42f, -delta),
                Keyframe.ofFloat(.58f, delta),
                Keyframe.ofFloat(.74f, -delta),
                Keyframe.ofFloat(.90f, delta),
                Keyframe.ofFloat(1f, 0));
        ObjectAnimator.ofPropertyValuesHolder(view, translationX).setDuration(1000).start();
    }

    /**
     * Wobbles the view once by a few degrees around its centre, 400 ms.
     */
    public static void shakeOne(View view) {
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.25f, -3f),
                Keyframe.ofFloat(.5f, 3f),
                Keyframe.ofFloat(.75f, -3f),
                Keyframe.ofFloat(1f, 0));
        ObjectAnimator.ofPropertyValuesHolder(view, rotation).setDuration(400).start();
    }
}
