package library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells when the soft keyboard opens or closes. With the window resized for
 * the keyboard (adjustResize), the layout shrinks when the keyboard appears and grows back when it
 * goes away; each change of height is reported to {@link OnSizeChangedListenner}.
 */
public class InputMethodRelative extends RelativeLayout {

    private OnSizeChangedListenner mOnSizeChangedListenner;

    public InputMethodRelative(Context context) {
        super(context);
    }

    public InputMethodRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListenner listener) {
        mOnSizeChangedListenner = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (old height 0) and width-only changes (rotation) are not keyboard moves.
        if (mOnSizeChangedListenner != null && oldh != 0 && oldw == w && oldh != h) {
            mOnSizeChangedListenner.onSizeChange(h < oldh, w, h);
        }
    }

    public interface OnSizeChangedListenner {
        /**
         * @param small true when the layout got smaller (keyboard shown), false when it grew back
         */
        void onSizeChange(boolean small, int w, int h);
    }
}
