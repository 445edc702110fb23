/*
 * Wraps an FPerSyncEdit as a Runnable whose run calls _lambda$editSuccess$0 on it, on whichever
 * thread runs it, with no thread switch of its own.
 */
package com.lorsano.mworking.model.performance.mubiao;

final class FPerSyncEditEditSuccess implements Runnable {
    private final FPerSyncEdit edit;

    private FPerSyncEditEditSuccess(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static Runnable get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditEditSuccess(fPerSyncEdit);
    }

    @Override
    public void run() {
        this.edit._lambda$editSuccess$0();
    }

    /**
     * Returns a fresh object on each call, so two calls with the same editor give two distinct
     * Runnables.
     */
    public static Runnable lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditEditSuccess(fPerSyncEdit);
    }
}
