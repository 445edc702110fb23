/*
 * Each importantClick sheet listener in this package differs only in which editor method it calls;
 * this one calls _lambda$importantClick$20 of the captured FPerSyncEdit with the which index
 * unchanged.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditImportantClickAlt implements ActionSheetDialog.OnSheetItemClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditImportantClickAlt(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditImportantClickAlt(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        this.edit._lambda$importantClick$20(which);
    }

    /**
     * Builds a new listener per call, but the editor is referenced, not copied, so all listeners
     * built from one editor act on the same object.
     */
    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditImportantClickAlt(fPerSyncEdit);
    }
}
