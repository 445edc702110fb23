package library.widget.refreshview.indicator;

/**
 * Position record of one pull indicator (the refresh header or the load-more footer) of a
 * PtrFrameLayout. The position is how far the indicator is pulled into view, 0 when hidden;
 * the indicator's own height is the distance that has to be passed to start loading.
 */
public class PtrIndicator {

    private int mCurrentPos = 0;
    private int mLastPos = 0;
    private int mHeaderHeight = 0;
    private boolean mIsUnderTouch = false;

    /** Records a new position; the previous one stays readable through getLastPosY(). */
    public void setCurrentPos(int current) {
        mLastPos = mCurrentPos;
        mCurrentPos = current;
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public void setHeaderHeight(int height) {
        mHeaderHeight = height;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public void setUnderTouch(boolean underTouch) {
        mIsUnderTouch = underTouch;
    }

    public boolean isUnderTouch() {
        return mIsUnderTouch;
    }

    /** True while the indicator is at least partly pulled into view. */
    public boolean hasLeftStartPosition() {
        return mCurrentPos > 0;
    }

    /** True once the indicator is pulled far enough that releasing starts loading. */
    public boolean isOverOffsetToRefresh() {
        return mHeaderHeight > 0 && mCurrentPos >= mHeaderHeight;
    }

    /** How far the indicator is pulled, as a part of its height (1 = fully shown). */
    public float getCurrentPercent() {
        return mHeaderHeight == 0 ? 0 : mCurrentPos * 1f / mHeaderHeight;
    }
}
