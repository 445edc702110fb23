/*
 * Lays out its visible children on a circle centred in the padded area. Children are measured no
 * larger than this view, and the view takes the full size its parent offers. Layout makes two
 * passes: the first counts visible children and finds the largest side, which set the angle step
 * and the radius. The second pass places each child's centre on the circle.
 */
package library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its visible children evenly on a circle, the first at the top and the rest clockwise,
 * each centred on its point. Used to put labels around a {@link SpiderWebScoreView}, whose axes
 * follow the same order.
 */
public class CircularLayout extends ViewGroup {

    public CircularLayout(Context context) {
        super(context);
    }

    public CircularLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets each child wrap its content, but never beyond this view's size.
        measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content still
        // fills the offered space.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = 0;
        int maxChildSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                count++;
                maxChildSize = Math.max(maxChildSize,
                        Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
            }
        }
        if (count == 0) {
            return;
        }
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        // Children stay inside the view: the circle runs through their centres.
        float radius = Math.max(0, (Math.min(width, height) - maxChildSize) / 2f);

        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // With count 4 the angles are -90, 0, 90 and 180 degrees: top, right, bottom, left.
            // Screen y grows downward, so rising angles run clockwise.
            double angle = Math.toRadians(-90 + 360.0 * index / count);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Subtracting half the child's size centres the child on its point instead of putting
            // its corner there.
            int left = Math.round(centerX + (float) (radius * Math.cos(angle)) - childWidth / 2f);
            int top = Math.round(centerY + (float) (radius * Math.sin(angle)) - childHeight / 2f);
            child.layout(left, top, left + childWidth, top + childHeight);
            index++;
        }
    }
}
