package library.widget.refreshview.core;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import library.widget.refreshview.indicator.PtrIndicator;

/**
 * Pull-to-refresh container around one content view (a list). Pulling the content down while
 * the handler's checkCanDoRefresh agrees shows the header; releasing it past the header's height
 * calls {@link PtrHandler#onRefreshBegin}. In {@link Mode#BOTH} and {@link Mode#LOAD_MORE},
 * pulling it up in the same way shows the footer and calls {@link PtrHandler2#onLoadMoreBegin}.
 * The header or footer stays in view until {@link #refreshComplete()}.
 * <p>
 * The header and footer are set by subclasses; a header or footer that implements
 * {@link PtrUIHandler} is told about each step of its own pull.
 */
public class PtrFrameLayout extends FrameLayout {

    /** Which pulls are allowed: down to refresh, up to load more, or both. */
    public enum Mode {
        BOTH, LOAD_MORE, REFRESH
    }

    /** Status values passed to {@link PtrUIHandler#onUIPositionChange}. */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /** The content moves this many times slower than the finger. */
    private static final float RESISTANCE = 1.7f;
    private static final int DURATION_TO_CLOSE = 200;
    private static final int FRAME_DELAY = 10;

    private Mode mMode = Mode.BOTH;
    private PtrHandler mPtrHandler;
    private View mHeaderView;
    private View mFooterView;
    private final PtrIndicator mHeaderIndicator = new PtrIndicator();
    private final PtrIndicator mFooterIndicator = new PtrIndicator();
    private final ScrollChecker mScrollChecker;
    private final int mTouchSlop;

    private byte mStatus = PTR_STATUS_INIT;
    /** Pulled distance in pixels: above 0 shows the header, below 0 the footer. */
    private int mOffset;
    /** True when the current pull (or loading) is a load-more at the footer. */
    private boolean mLoadingMore;
    private boolean mPullToRefresh;
    private boolean mDisableWhenHorizontalMove;
    private int mDurationToCloseHeader = 500;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mPulling;
    private boolean mHorizontalMoved;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScrollChecker = new ScrollChecker();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /** True while a refresh or a load-more is running (until refreshComplete()). */
    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    /** When true, loading starts as soon as the pull passes the header height, before release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    /** When true, a gesture that starts sideways is left to the children and never pulls. */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /** Duration in milliseconds of hiding the header or footer after refreshComplete(). */
    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    /** Starts a refresh as if pulled down, with the header shown at once. */
    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * Starts a refresh as if pulled down: the handler's onRefreshBegin is called right away.
     * With atOnce the header jumps into view, otherwise it slides in. Nothing happens while a
     * pull or loading is in progress.
     */
    public void autoRefresh(boolean atOnce) {
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        mScrollChecker.abort();
        mLoadingMore = false;
        mStatus = PTR_STATUS_PREPARE;
        PtrUIHandler ui = getCurrentUIHandler();
        if (ui != null) {
            ui.onUIRefreshPrepare(this);
        }
        startLoading();
        int target = mStatus == PTR_STATUS_LOADING ? getHoldingOffset() : 0;
        mScrollChecker.scrollTo(target, atOnce ? 0 : DURATION_TO_CLOSE);
    }

    /** Ends the running refresh or load-more and hides the header or footer. */
    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        PtrUIHandler ui = getCurrentUIHandler();
        if (ui != null) {
            ui.onUIRefreshComplete(this);
        }
        if (!mPulling) {
            mScrollChecker.scrollTo(0, mDurationToCloseHeader);
        }
    }

    /** Sets the view shown above the content while pulling down. */
    protected void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addIndicatorView(header);
    }

    /** Sets the view shown below the content while pulling up. */
    protected void setFooterView(View footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        addIndicatorView(footer);
    }

    private void addIndicatorView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(view);
    }

    /** The first child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private PtrIndicator getCurrentIndicator() {
        return mLoadingMore ? mFooterIndicator : mHeaderIndicator;
    }

    private PtrUIHandler getCurrentUIHandler() {
        View view = mLoadingMore ? mFooterView : mHeaderView;
        return view instanceof PtrUIHandler ? (PtrUIHandler) view : null;
    }

    /** The offset at which the header (or footer) is fully shown while loading. */
    private int getHoldingOffset() {
        if (mLoadingMore) {
            return mFooterView == null ? 0 : -mFooterView.getMeasuredHeight();
        }
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Callers may give the content plain MarginLayoutParams; FrameLayout measures only its own.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof LayoutParams)) {
                child.setLayoutParams(new LayoutParams((MarginLayoutParams) child.getLayoutParams()));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            mHeaderIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            mFooterIndicator.setHeaderHeight(mFooterView.getMeasuredHeight());
        }
        // A refresh started before the first layout gets its header shown now.
        if (mStatus == PTR_STATUS_LOADING && mOffset == 0 && !mScrollChecker.isRunning()) {
            mOffset = getHoldingOffset();
            updateIndicators();
        }
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childLeft = child.getLeft();
            int childHeight = child.getMeasuredHeight();
            if (child == mHeaderView) {
                int childBottom = getPaddingTop() + mOffset;
                child.layout(childLeft, childBottom - childHeight, child.getRight(), childBottom);
            } else if (child == mFooterView) {
                int childTop = height - getPaddingBottom() + mOffset;
                child.layout(childLeft, childTop, child.getRight(), childTop + childHeight);
            } else {
                child.offsetTopAndBottom(mOffset);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = getContentView();
        if (!isEnabled() || content == null || mPtrHandler == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mLastY = mDownY;
                mPulling = false;
                mHorizontalMoved = false;
                super.dispatchTouchEvent(e);
                // Claim the gesture even if no child wants it, so that moves still arrive here.
                return true;

            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                float dy = y - mLastY;
                mLastY = y;
                if (!mPulling) {
                    if (mStatus != PTR_STATUS_INIT || mOffset != 0 || mHorizontalMoved) {
                        return super.dispatchTouchEvent(e);
                    }
                    float totalDx = e.getX() - mDownX;
                    float totalDy = y - mDownY;
                    if (mDisableWhenHorizontalMove && Math.abs(totalDx) > mTouchSlop
                            && Math.abs(totalDx) > Math.abs(totalDy)) {
                        mHorizontalMoved = true;
                        return super.dispatchTouchEvent(e);
                    }
                    if (Math.abs(totalDy) <= mTouchSlop) {
                        return super.dispatchTouchEvent(e);
                    }
                    if (totalDy > 0 && mMode != Mode.LOAD_MORE
                            && mPtrHandler.checkCanDoRefresh(this, content, mHeaderView)) {
                        startPull(false);
                    } else if (totalDy < 0 && mMode != Mode.REFRESH && mPtrHandler instanceof PtrHandler2
                            && ((PtrHandler2) mPtrHandler).checkCanDoLoadMore(this, content, mFooterView)) {
                        startPull(true);
                    } else {
                        return super.dispatchTouchEvent(e);
                    }
                    sendCancelEvent(e);
                    return true;
                }
                int target = mOffset + Math.round(dy / RESISTANCE);
                target = mLoadingMore ? Math.min(target, 0) : Math.max(target, 0);
                updateOffset(target);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    getCurrentIndicator().setUnderTouch(false);
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(e);

            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private void startPull(boolean loadMore) {
        mPulling = true;
        mLoadingMore = loadMore;
        mStatus = PTR_STATUS_PREPARE;
        getCurrentIndicator().setUnderTouch(true);
        PtrUIHandler ui = getCurrentUIHandler();
        if (ui != null) {
            ui.onUIRefreshPrepare(this);
        }
    }

    /** Tells the children the gesture is taken over by the pull. */
    private void sendCancelEvent(MotionEvent e) {
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void onRelease() {
        if (mStatus == PTR_STATUS_PREPARE && getCurrentIndicator().isOverOffsetToRefresh()) {
            startLoading();
        }
        if (mStatus == PTR_STATUS_LOADING) {
            mScrollChecker.scrollTo(getHoldingOffset(), DURATION_TO_CLOSE);
        } else {
            mScrollChecker.scrollTo(0, mStatus == PTR_STATUS_COMPLETE ? mDurationToCloseHeader : DURATION_TO_CLOSE);
        }
    }

    private void startLoading() {
        mStatus = PTR_STATUS_LOADING;
        PtrUIHandler ui = getCurrentUIHandler();
        if (ui != null) {
            ui.onUIRefreshBegin(this);
        }
        if (mPtrHandler == null) {
            return;
        }
        if (mLoadingMore) {
            ((PtrHandler2) mPtrHandler).onLoadMoreBegin(this);
        } else {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void updateIndicators() {
        mHeaderIndicator.setCurrentPos(Math.max(mOffset, 0));
        mFooterIndicator.setCurrentPos(Math.max(-mOffset, 0));
    }

    /** Moves header, content and footer to the given offset. */
    private void updateOffset(int offset) {
        int delta = offset - mOffset;
        if (delta == 0) {
            return;
        }
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        updateIndicators();
        invalidate();
        PtrUIHandler ui = getCurrentUIHandler();
        if (ui != null) {
            ui.onUIPositionChange(this, mPulling, mStatus, getCurrentIndicator());
        }
        if (mPulling && mPullToRefresh && mStatus == PTR_STATUS_PREPARE
                && getCurrentIndicator().isOverOffsetToRefresh()) {
            startLoading();
        }
    }

    /** Called when a scroll ends: back at rest after a pull or a completed load, reset. */
    private void onScrollFinish() {
        if (mOffset == 0 && !mPulling
                && (mStatus == PTR_STATUS_PREPARE || mStatus == PTR_STATUS_COMPLETE)) {
            mStatus = PTR_STATUS_INIT;
            PtrUIHandler ui = getCurrentUIHandler();
            if (ui != null) {
                ui.onUIReset(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mScrollChecker.isRunning()) {
            mScrollChecker.finish();
        }
    }

    /** Animates the offset step by step on the UI thread. */
    private class ScrollChecker implements Runnable {

        private final Scroller mScroller = new Scroller(getContext());
        private boolean mRunning;
        private int mTarget;

        void scrollTo(int to, int duration) {
            abort();
            mTarget = to;
            if (to == mOffset || duration <= 0 || !ViewCompat.isAttachedToWindow(PtrFrameLayout.this)) {
                updateOffset(to);
                onScrollFinish();
                return;
            }
            mScroller.startScroll(0, mOffset, 0, to - mOffset, duration);
            mRunning = true;
            post(this);
        }

        @Override
        public void run() {
            if (mScroller.computeScrollOffset() && !mScroller.isFinished()) {
                updateOffset(mScroller.getCurrY());
                postDelayed(this, FRAME_DELAY);
            } else {
                finish();
            }
        }

        /** Jumps to the end of the running scroll. */
        void finish() {
            abort();
            updateOffset(mTarget);
            onScrollFinish();
        }

        void abort() {
            if (mRunning) {
                removeCallbacks(this);
                mScroller.forceFinished(true);
                mRunning = false;
            }
        }

        boolean isRunning() {
            return mRunning;
        }
    }
}
