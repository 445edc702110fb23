/*
 * Feeds each ShSwitchView state change into _lambda$initRemind$2 on the FPerSyncEdit given at
 * construction, passing the isOn flag unchanged.
 */
package com.lorsano.mworking.model.performance.mubiao;

import library.widget.ShSwitchView;

final class FPerSyncEditInitRemind implements ShSwitchView.OnSwitchStateChangeListener {
    /**
     * Final and set once; the listener acts on this editor only, and a null editor would fail at
     * the first toggle with a NullPointerException.
     */
    private final FPerSyncEdit edit;

    private FPerSyncEditInitRemind(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static ShSwitchView.OnSwitchStateChangeListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitRemind(fPerSyncEdit);
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        this.edit._lambda$initRemind$2(isOn);
    }

    public static ShSwitchView.OnSwitchStateChangeListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitRemind(fPerSyncEdit);
    }
}
