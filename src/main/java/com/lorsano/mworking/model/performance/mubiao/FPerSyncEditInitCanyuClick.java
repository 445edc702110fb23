/*
 * Hands a View click to _lambda$initCanyu$9 of the FPerSyncEdit given at construction, passing the
 * clicked View as received.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitCanyuClick implements View.OnClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitCanyuClick(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static View.OnClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitCanyuClick(fPerSyncEdit);
    }

    /**
     * Holds no state besides the editor, so one instance can be set on several views; each click
     * still reaches the same editor.
     */
    @Override
    public void onClick(View view) {
        this.edit._lambda$initCanyu$9(view);
    }

    public static View.OnClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitCanyuClick(fPerSyncEdit);
    }
}
