/*
 * Routes an ActionSheetDialog item click to _lambda$importantClick$22 on the FPerSyncEdit given at
 * construction, passing the which index as received.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditImportantClickAltThree implements ActionSheetDialog.OnSheetItemClickListener {
    /**
     * The only state; being final, it ties a listener to one editor for its whole life, and keeps
     * that editor reachable while the listener is held.
     */
    private final FPerSyncEdit edit;

    private FPerSyncEditImportantClickAltThree(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditImportantClickAltThree(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        this.edit._lambda$importantClick$22(which);
    }

    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditImportantClickAltThree(fPerSyncEdit);
    }
}
