/*
 * Turns an ActionSheetDialog item click into a call to _lambda$importantClick$19 on the editor
 * captured at construction, passing the clicked item's which index through unchanged.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditImportantClick implements ActionSheetDialog.OnSheetItemClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditImportantClick(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditImportantClick(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        // No range check is made here: whatever index the dialog reports, for example 2, reaches
        // the editor as 2.
        this.edit._lambda$importantClick$19(which);
    }

    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditImportantClick(fPerSyncEdit);
    }
}
