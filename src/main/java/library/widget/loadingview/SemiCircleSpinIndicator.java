/*
 * Loading indicator that draws a 120-degree arc and spins it endlessly. BaseIndicatorController
 * calls draw with its own paint and createAnimation to get the animators; the rotation animator
 * turns the target view, so the arc itself is always drawn at the same angles.
 */
package library.widget.loadingview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {
    @Override
    public void draw(Canvas canvas, Paint maPaint) {
        RectF rectF = new RectF(0,0,getWidth(), getHeight());
        // Starts at -60 degrees and sweeps 120, so the arc spans -60 to +60 around the 3 o'clock
        // direction; useCenter false leaves it an open stroke with no wedge to the centre.
        canvas.drawArc(rectF, -60, 120, false, maPaint);

    }

    @Override
    public List<Animator> createAnimation() {


        List<Animator> animators = new ArrayList<>();

        // The keyframes 0, 180, 360 give a full turn per 600 ms cycle, and repeating from 360 back
        // to 0 shows no jump because both angles look the same.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(getTarget(), "rotation", 0, 180, 360);
        rotationAnim.setDuration(600);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        // The animator is started here, before the list is handed back.
        rotationAnim.start();

        animators.add(rotationAnim);



        return animators;
    }
}
