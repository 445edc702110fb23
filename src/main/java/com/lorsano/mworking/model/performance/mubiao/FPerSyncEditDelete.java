/*
 * Adapts an OnButtonClick callback to the FPerSyncEdit it was built with, so a button press runs
 * that editor's _lambda$delete$28 with no arguments.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.other.OnButtonClick;

final class FPerSyncEditDelete implements OnButtonClick {
    /**
     * Fixed at construction and never checked; a null editor fails with a NullPointerException
     * only when buttonClick fires.
     */
    private final FPerSyncEdit edit;

    private FPerSyncEditDelete(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static OnButtonClick get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditDelete(fPerSyncEdit);
    }

    @Override
    public void buttonClick() {
        this.edit._lambda$delete$28();
    }

    public static OnButtonClick lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditDelete(fPerSyncEdit);
    }
}
