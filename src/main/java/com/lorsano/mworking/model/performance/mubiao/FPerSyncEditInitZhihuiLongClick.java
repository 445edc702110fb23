/*
 * Forwards a View long click to _lambda$initZhihui$12 on the captured FPerSyncEdit and hands its
 * boolean back to Android unchanged.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitZhihuiLongClick implements View.OnLongClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitZhihuiLongClick(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static View.OnLongClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitZhihuiLongClick(fPerSyncEdit);
    }

    @Override
    public boolean onLongClick(View view) {
        // The return value is the editor's alone: true marks the long press as consumed, false
        // leaves it unconsumed for the view's other handling.
        return this.edit._lambda$initZhihui$12(view);
    }

    public static View.OnLongClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitZhihuiLongClick(fPerSyncEdit);
    }
}
