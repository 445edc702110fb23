package library.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Banner strip: a Gallery that moves one banner per fling and, between {@link #onResume()} and
 * {@link #onPause()}, turns to the next banner by itself every few seconds.
 */
@SuppressWarnings("deprecation")
public class BannerGallery extends Gallery {

    private static final long AUTO_SCROLL_DELAY = 4000;

    private final Handler mHandler = new Handler();
    private boolean mAutoScroll;

    private final Runnable mAutoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getSelectedItemPosition() < getCount() - 1) {
                // A plain step: the animated one (the right arrow key's fling) reposts itself
                // without delay until its time has passed, which never comes in Robolectric.
                setSelection(getSelectedItemPosition() + 1);
            }
            mHandler.postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public BannerGallery(Context context) {
        super(context);
    }

    public BannerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts turning the banners automatically; call from the host's onResume.
     */
    public void onResume() {
        mAutoScroll = true;
        mHandler.removeCallbacks(mAutoScrollTask);
        mHandler.postDelayed(mAutoScrollTask, AUTO_SCROLL_DELAY);
    }

    /**
     * Stops the automatic turning; call from the host's onPause.
     */
    public void onPause() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mAutoScrollTask);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // One banner per fling, however fast.
        onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the user touches the strip the timer waits, and restarts after release.
        if (mAutoScroll) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mAutoScrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mAutoScrollTask);
                mHandler.postDelayed(mAutoScrollTask, AUTO_SCROLL_DELAY);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A header view in a list is detached and attached again while scrolling.
        if (mAutoScroll) {
            mHandler.removeCallbacks(mAutoScrollTask);
            mHandler.postDelayed(mAutoScrollTask, AUTO_SCROLL_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAutoScrollTask);
        super.onDetachedFromWindow();
    }
}
