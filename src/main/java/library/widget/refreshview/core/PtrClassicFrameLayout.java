/*
 * Installs two text indicators on a PtrFrameLayout: a header for the downward refresh pull and a
 * footer for the upward load-more pull, each with its own four string resources. PtrFrameLayout
 * calls the PtrUIHandler methods of the indicator whose pull is current, and the indicator maps
 * each call to a text. It shows the pull text on prepare and reset, the release text while a
 * touched pull is past the refresh offset, the loading text when loading begins and the complete
 * text when it ends.
 */
package library.widget.refreshview.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import library.widget.refreshview.indicator.PtrIndicator;
import my.library.R;

/**
 * PtrFrameLayout with a plain text header and footer that tell the user what the pull will do:
 * pull, release, loading, done.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHeaderView(new ClassicIndicator(context, R.string.ptr_pull_down, R.string.ptr_release_to_refresh,
                R.string.ptr_refreshing, R.string.ptr_refresh_complete));
        setFooterView(new ClassicIndicator(context, R.string.ptr_pull_up, R.string.ptr_release_to_load,
                R.string.ptr_loading, R.string.ptr_load_complete));
    }

    /** One line of centred text that follows the steps of its pull. */
    private static class ClassicIndicator extends TextView implements PtrUIHandler {

        private final int mPullText;
        private final int mReleaseText;
        private final int mLoadingText;
        private final int mCompleteText;

        ClassicIndicator(Context context, int pullText, int releaseText, int loadingText, int completeText) {
            super(context);
            mPullText = pullText;
            mReleaseText = releaseText;
            mLoadingText = loadingText;
            mCompleteText = completeText;
            // At density 3.0 this is 48 px above and below the text. The padding is part of the
            // measured height, which PtrFrameLayout uses as the offset where the indicator is held
            // while loading.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            setPadding(0, padding, 0, padding);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(Color.GRAY);
            setText(pullText);
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText(mPullText);
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText(mPullText);
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText(mLoadingText);
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            setText(mCompleteText);
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                                       PtrIndicator ptrIndicator) {
            // Only a pull in PREPARE that is under the finger changes the text, so the slide after
            // release keeps the loading or complete text. Dragging back under the threshold shows
            // the pull text again.
            if (status == PTR_STATUS_PREPARE && isUnderTouch) {
                setText(ptrIndicator.isOverOffsetToRefresh() ? mReleaseText : mPullText);
            }
        }
    }
}
