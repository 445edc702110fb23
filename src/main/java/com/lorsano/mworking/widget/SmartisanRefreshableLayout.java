package com.lorsano.mworking.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsano.mworking.R;

/**
 * Pull-to-refresh container for one scrolling child (a list). Pulling down while the child is at
 * its top slides the child down and shows a header above it ("Pull down to refresh", then "Release
 * to refresh" once pulled past the header's height). Released past that, the header stays showing
 * "Refreshing…" and onRefresh is called; finishRefreshing closes it again and then calls
 * onRefreshFinished.
 */
public class SmartisanRefreshableLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;

    private final TextView mHeaderView;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private PullToRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    /** How far the content is pulled down, in px. */
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartisanRefreshableLayout(Context context) {
        this(context, null);
    }

    public SmartisanRefreshableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(Color.parseColor("#999999"));
        mHeaderView.setText(R.string.ptr_pull_down);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        setOffset(0);
    }

    public void setOnRefreshListener(PullToRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends the refresh: the header closes and onRefreshFinished is called.
     */
    public void finishRefreshing() {
        if (!mRefreshing) {
            return;
        }
        mHeaderView.setText(R.string.ptr_refresh_complete);
        animateOffsetTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRefreshing = false;
                mHeaderView.setText(R.string.ptr_pull_down);
                if (mListener != null) {
                    mListener.onRefreshFinished();
                }
            }
        });
    }

    /** The scrolling child: the last child, since the header is added first. */
    private View getContent() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // The header sits right above the content, so it is out of sight while nothing is pulled.
        mHeaderView.setTranslationY(offset - mHeaderHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (mRefreshing || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && !content.canScrollVertically(-1)) {
                    mDragging = true;
                    mDownY += mTouchSlop;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(Math.max(0, (event.getY() - mDownY) * DRAG_RATE));
                mHeaderView.setText(mOffset >= mHeaderHeight ? R.string.ptr_release_to_refresh : R.string.ptr_pull_down);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset >= mHeaderHeight) {
                    mRefreshing = true;
                    mHeaderView.setText(R.string.ptr_refreshing);
                    animateOffsetTo(mHeaderHeight, null);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    animateOffsetTo(0, null);
                }
                return true;
        }
        return true;
    }

    private void animateOffsetTo(float target, Animator.AnimatorListener listener) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> setOffset((float) animation.getAnimatedValue()));
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    public interface PullToRefreshListener {
        /** The user released the pull past the header: load new data, then call finishRefreshing. */
        void onRefresh();

        /** The header has closed after finishRefreshing. */
        void onRefreshFinished();
    }
}
