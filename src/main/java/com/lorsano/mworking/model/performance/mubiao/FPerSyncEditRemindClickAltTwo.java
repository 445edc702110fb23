/*
 * Routes an ActionSheetDialog item click to _lambda$remindClick$25 on the FPerSyncEdit bound at
 * construction, passing which straight through.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ActionSheetDialog;

final class FPerSyncEditRemindClickAltTwo implements ActionSheetDialog.OnSheetItemClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditRemindClickAltTwo(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClickAltTwo(fPerSyncEdit);
    }

    @Override
    public void onClick(int which) {
        // Adds no logic of its own, so any check on which, such as rejecting an index past the
        // last item, happens only inside the editor method.
        this.edit._lambda$remindClick$25(which);
    }

    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditRemindClickAltTwo(fPerSyncEdit);
    }
}
