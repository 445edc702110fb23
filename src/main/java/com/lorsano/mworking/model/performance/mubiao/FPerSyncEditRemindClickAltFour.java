/*
 * Forwards each ActionSheetDialog item click to _lambda$remindClick$27 on the FPerSyncEdit given
 * at construction, with which unchanged.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditRemindClickAltFour implements ActionSheetDialog.OnSheetItemClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditRemindClickAltFour(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClickAltFour(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        this.edit._lambda$remindClick$27(which);
    }

    /**
     * Returns a distinct listener per call; whoever holds that listener also keeps the editor
     * reachable through it.
     */
    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClickAltFour(fPerSyncEdit);
    }
}
