package library.widget.percent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import my.library.R;

/**
 * FrameLayout whose children may give their size and margins as a part of this layout's size,
 * with app:layout_widthPercent, app:layout_heightPercent and app:layout_margin*Percent
 * (for example "50%"). Widths and left/right margins are parts of the width, heights and
 * top/bottom margins parts of the height. Sizes not given in percent are used as they are.
 */
public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PercentInfo.applyToChildren(this, MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        PercentInfo.restoreChildren(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Margins are read again while laying out, so the percent values are applied once more.
        PercentInfo.applyToChildren(this, right - left, bottom - top);
        super.onLayout(changed, left, top, right, bottom);
        PercentInfo.restoreChildren(this);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams implements PercentInfo.Holder {

        private final PercentInfo mPercentInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPercentInfo = PercentInfo.read(context, attrs);
        }

        @Override
        public PercentInfo getPercentInfo() {
            return mPercentInfo;
        }
    }

    /**
     * The percent values of one child. Before a measure they are turned into pixel sizes on the
     * child's layout params, and afterwards the params get their own values back.
     */
    static class PercentInfo {

        /** Layout params that carry percent values. */
        interface Holder {
            PercentInfo getPercentInfo();
        }

        private float mWidthPercent = -1f;
        private float mHeightPercent = -1f;
        private float mLeftMarginPercent = -1f;
        private float mTopMarginPercent = -1f;
        private float mRightMarginPercent = -1f;
        private float mBottomMarginPercent = -1f;

        private int mWidth;
        private int mHeight;
        private int mLeftMargin;
        private int mTopMargin;
        private int mRightMargin;
        private int mBottomMargin;

        /** Reads the percent attributes, or returns null when none is set. */
        static PercentInfo read(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
            PercentInfo info = new PercentInfo();
            info.mWidthPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
            info.mHeightPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f);
            info.mLeftMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginLeftPercent, 1, 1, -1f);
            info.mTopMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginTopPercent, 1, 1, -1f);
            info.mRightMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginRightPercent, 1, 1, -1f);
            info.mBottomMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginBottomPercent, 1, 1, -1f);
            a.recycle();
            boolean any = info.mWidthPercent >= 0 || info.mHeightPercent >= 0
                    || info.mLeftMarginPercent >= 0 || info.mTopMarginPercent >= 0
                    || info.mRightMarginPercent >= 0 || info.mBottomMarginPercent >= 0;
            return any ? info : null;
        }

        private void apply(ViewGroup.MarginLayoutParams params, int width, int height) {
            mWidth = params.width;
            mHeight = params.height;
            mLeftMargin = params.leftMargin;
            mTopMargin = params.topMargin;
            mRightMargin = params.rightMargin;
            mBottomMargin = params.bottomMargin;
            if (mWidthPercent >= 0) {
                params.width = Math.round(width * mWidthPercent);
            }
            if (mHeightPercent >= 0) {
                params.height = Math.round(height * mHeightPercent);
            }
            if (mLeftMarginPercent >= 0) {
                params.leftMargin = Math.round(width * mLeftMarginPercent);
            }
            if (mTopMarginPercent >= 0) {
                params.topMargin = Math.round(height * mTopMarginPercent);
            }
            if (mRightMarginPercent >= 0) {
                params.rightMargin = Math.round(width * mRightMarginPercent);
            }
            if (mBottomMarginPercent >= 0) {
                params.bottomMargin = Math.round(height * mBottomMarginPercent);
            }
        }

        private void restore(ViewGroup.MarginLayoutParams params) {
            params.width = mWidth;
            params.height = mHeight;
            params.leftMargin = mLeftMargin;
            params.topMargin = mTopMargin;
            params.rightMargin = mRightMargin;
            params.bottomMargin = mBottomMargin;
        }

        /**
         * Turns the children's percent values into pixels of the parent's size (given here
         * with padding, which is taken off).
         */
        static void applyToChildren(ViewGroup parent, int parentWidth, int parentHeight) {
            int width = parentWidth - parent.getPaddingLeft() - parent.getPaddingRight();
            int height = parentHeight - parent.getPaddingTop() - parent.getPaddingBottom();
            for (int i = 0; i < parent.getChildCount(); i++) {
                ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
                if (params instanceof Holder && ((Holder) params).getPercentInfo() != null) {
                    ((Holder) params).getPercentInfo().apply((ViewGroup.MarginLayoutParams) params, width, height);
                }
            }
        }

        /** Gives the children's layout params their own values back. */
        static void restoreChildren(ViewGroup parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
                if (params instanceof Holder && ((Holder) params).getPercentInfo() != null) {
                    ((Holder) params).getPercentInfo().restore((ViewGroup.MarginLayoutParams) params);
                }
            }
        }
    }
}
