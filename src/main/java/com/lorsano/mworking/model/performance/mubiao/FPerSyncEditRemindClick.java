/*
 * Connects an ActionSheetDialog item click to _lambda$remindClick$23 on the FPerSyncEdit bound at
 * construction, passing the which index through without checks.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditRemindClick implements ActionSheetDialog.OnSheetItemClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditRemindClick(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClick(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        // Five remindClick listeners in this package differ only in which editor method they call,
        // so swapping one factory for another changes which editor method runs.
        this.edit._lambda$remindClick$23(which);
    }

    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClick(fPerSyncEdit);
    }
}
