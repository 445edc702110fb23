/*
 * Sends a View click to _lambda$initCanyu$10 on the captured FPerSyncEdit, handing over the View
 * that Android reports as clicked.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitCanyuClickAlt implements View.OnClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitCanyuClickAlt(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static View.OnClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitCanyuClickAlt(fPerSyncEdit);
    }

    @Override
    public void onClick(View view) {
        this.edit._lambda$initCanyu$10(view);
    }

    /**
     * Needs a non-null editor; nothing checks it, so a null one fails only on the first click,
     * with a NullPointerException.
     */
    public static View.OnClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitCanyuClickAlt(fPerSyncEdit);
    }
}
