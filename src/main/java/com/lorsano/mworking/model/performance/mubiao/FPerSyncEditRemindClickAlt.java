/*
 * Sends an ActionSheetDialog item click to _lambda$remindClick$24 of the captured FPerSyncEdit,
 * the which index passed on as reported.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditRemindClickAlt implements ActionSheetDialog.OnSheetItemClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditRemindClickAlt(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClickAlt(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        // Index handling lives in the editor: a click reported as 0 reaches _lambda$remindClick$24
        // as 0, with no offset or bounds test here.
        this.edit._lambda$remindClick$24(which);
    }

    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClickAlt(fPerSyncEdit);
    }
}
