/*
 * Connects a View click to _lambda$initFujian$15 of the FPerSyncEdit captured when the listener is
 * built, passing the clicked View straight through.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitFujianClick implements View.OnClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitFujianClick(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static View.OnClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitFujianClick(fPerSyncEdit);
    }

    @Override
    public void onClick(View view) {
        // Android delivers clicks on the main thread, so the editor method runs there too; this
        // adapter adds no thread hand-off.
        this.edit._lambda$initFujian$15(view);
    }

    public static View.OnClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitFujianClick(fPerSyncEdit);
    }
}
