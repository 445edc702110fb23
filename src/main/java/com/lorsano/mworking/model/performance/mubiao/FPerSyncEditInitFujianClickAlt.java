/*
 * Adapts a View click into a call to _lambda$initFujian$16 on the captured FPerSyncEdit, the
 * clicked View passed along unchanged.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitFujianClickAlt implements View.OnClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitFujianClickAlt(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static View.OnClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitFujianClickAlt(fPerSyncEdit);
    }

    @Override
    public void onClick(View view) {
        this.edit._lambda$initFujian$16(view);
    }

    /**
     * Each call makes a new listener around the given editor; two built from one editor behave
     * alike but are not equal under ==.
     */
    public static View.OnClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitFujianClickAlt(fPerSyncEdit);
    }
}
