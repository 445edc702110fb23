/*
 * Maps an ActionSheetDialog item click onto _lambda$remindClick$26 of the captured FPerSyncEdit,
 * giving it the clicked index as received.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditRemindClickAltThree implements ActionSheetDialog.OnSheetItemClickListener {
    /**
     * Set once in the private constructor, so an editor can only be bound through lambdaFactory$
     * or get$Lambda.
     */
    private final FPerSyncEdit edit;

    private FPerSyncEditRemindClickAltThree(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClickAltThree(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        this.edit._lambda$remindClick$26(which);
    }

    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClickAltThree(fPerSyncEdit);
    }
}
