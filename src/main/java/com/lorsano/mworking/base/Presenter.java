package com.lorsano.mworking.base;

import android.content.Context;

import com.lorsano.mworking.view.VBaseView;

/**
 * Base of the presenters: holds the context and the hooks a screen calls on its presenter.
 */
public class Presenter {

    protected Context mContext;

    public Presenter(Context context) {
        this.mContext = context;
    }

    /** Connects the presenter to its view. */
    public void attachView(VBaseView v) {
    }

    /** Called when the view comes back to the front. */
    public void resume() {
    }

    /**
     * Lets the presenter handle the back key.
     *
     * @return true if it did, so the screen must not close
     */
    public boolean onBackPressed() {
        return false;
    }

    /** Called when the view goes away. */
    public void destroy() {
    }
}
