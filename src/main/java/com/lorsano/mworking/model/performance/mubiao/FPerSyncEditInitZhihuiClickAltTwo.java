/*
 * Passes a View click to _lambda$initZhihui$14 of the captured FPerSyncEdit, with the clicked View
 * forwarded as is.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitZhihuiClickAltTwo implements View.OnClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitZhihuiClickAltTwo(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static View.OnClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitZhihuiClickAltTwo(fPerSyncEdit);
    }

    @Override
    public void onClick(View view) {
        this.edit._lambda$initZhihui$14(view);
    }

    /**
     * Makes one new listener per call, each bound to the editor passed in; the editor is
     * referenced, not copied.
     */
    public static View.OnClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitZhihuiClickAltTwo(fPerSyncEdit);
    }
}
