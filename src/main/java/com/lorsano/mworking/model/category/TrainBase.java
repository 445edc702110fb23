package com.lorsano.mworking.model.category;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

/**
 * A training item's detail (NoticeBase) for reading in full screen: the PDF viewer hides the
 * title bar (the "tag") and the bottom bar with a tap, shows the title bar again at the top of
 * the document, and a double tap toggles it.
 */
public class TrainBase extends NoticeBase {

    /**
     * Whether context shows in portrait.
     */
    public static boolean isP(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public PresenterCategoryBase getTrainBasePresenter() {
        return mPresenter;
    }

    /**
     * false goes full screen: no status bar, title bar or bottom bar; true shows them again.
     */
    public void full(boolean showBars) {
        if (showBars) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        showTag(showBars);
        setBottomViewVisible(showBars);
    }

    /**
     * Shows or hides the title bar.
     */
    public void showTag(boolean show) {
        mActionBarView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void toogleTag() {
        showTag(mActionBarView.getVisibility() != View.VISIBLE);
    }
}
