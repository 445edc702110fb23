/*
 * Gives RelativeLayout children pixel sizes and margins taken from percent attributes, reusing
 * PercentFrameLayout.PercentInfo. Each measure and layout pass writes the pixel values into the
 * children's params, runs the RelativeLayout pass, then puts the params' own values back. Outside
 * those passes the params hold what was inflated.
 */
package library.widget.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose children may give their size and margins as a part of this layout's
 * size, with the same app:layout_*Percent attributes as {@link PercentFrameLayout}.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get params that carry PercentInfo. The percent passes skip children
        // whose params are of another type.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a spec size of 400 with 20 px padding on each side leaves 360, so a 50% width
        // becomes 180 px.
        PercentFrameLayout.PercentInfo.applyToChildren(this, MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // apply saved the params' own values. Restoring them here keeps the next apply from saving
        // pixel values in their place.
        PercentFrameLayout.PercentInfo.restoreChildren(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Margins are read again while laying out, so the percent values are applied once more.
        PercentFrameLayout.PercentInfo.applyToChildren(this, right - left, bottom - top);
        super.onLayout(changed, left, top, right, bottom);
        PercentFrameLayout.PercentInfo.restoreChildren(this);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams
            implements PercentFrameLayout.PercentInfo.Holder {

        private final PercentFrameLayout.PercentInfo mPercentInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPercentInfo = PercentFrameLayout.PercentInfo.read(context, attrs);
        }

        @Override
        public PercentFrameLayout.PercentInfo getPercentInfo() {
            return mPercentInfo;
        }
    }
}
