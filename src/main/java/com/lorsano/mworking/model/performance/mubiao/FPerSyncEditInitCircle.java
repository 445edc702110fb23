/*
 * Passes each ShSwitchView state change to _lambda$initCircle$1 of the FPerSyncEdit bound at
 * construction, with the new on or off value as given.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ShSwitchView;

final class FPerSyncEditInitCircle implements ShSwitchView.OnSwitchStateChangeListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitCircle(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ShSwitchView.OnSwitchStateChangeListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitCircle(fPerSyncEdit);
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        // No filtering happens here: if the switch reports the same state twice, for example true
        // then true, the editor gets both calls.
        this.edit._lambda$initCircle$1(isOn);
    }

    public static ShSwitchView.OnSwitchStateChangeListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitCircle(fPerSyncEdit);
    }
}
