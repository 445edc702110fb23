/*
 * Forwards each ActionSheetDialog item click to _lambda$importantClick$21 of the captured
 * FPerSyncEdit, the which value going through untouched.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditImportantClickAltTwo implements ActionSheetDialog.OnSheetItemClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditImportantClickAltTwo(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    /**
     * Builds the same kind of listener as lambdaFactory$, one new instance per call, bound to the
     * given editor.
     */
    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditImportantClickAltTwo(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        this.edit._lambda$importantClick$21(which);
    }

    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditImportantClickAltTwo(fPerSyncEdit);
    }
}
