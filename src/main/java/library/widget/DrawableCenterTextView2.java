package library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Single-line TextView that centres the text together with its drawableRight, instead of keeping
 * the drawable at the right edge.
 */
public class DrawableCenterTextView2 extends TextView {

    public DrawableCenterTextView2(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a drawable the text ends right before it, and onDraw shifts both to the middle;
        // without one the gravity from XML stays.
        if (getCompoundDrawables()[2] != null) {
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + getCompoundDrawablePadding() + right.getIntrinsicWidth();
            float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            canvas.translate(-space / 2, 0);
        }
        super.onDraw(canvas);
    }
}
