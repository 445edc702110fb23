/*
 * Routes a View long click to _lambda$initFuze$4 of the captured FPerSyncEdit and returns its
 * boolean as the listener's answer.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitFuzeLongClick implements View.OnLongClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitFuzeLongClick(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static View.OnLongClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitFuzeLongClick(fPerSyncEdit);
    }

    @Override
    public boolean onLongClick(View view) {
        // Android treats true as the long press being consumed; that choice rests entirely on the
        // editor's result, as this adapter adds no logic.
        return this.edit._lambda$initFuze$4(view);
    }

    public static View.OnLongClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitFuzeLongClick(fPerSyncEdit);
    }
}
