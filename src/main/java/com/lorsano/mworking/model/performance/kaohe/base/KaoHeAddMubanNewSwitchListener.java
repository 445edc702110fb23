package com.lorsano.mworking.model.performance.kaohe.base;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.ShSwitchView;

/**
 * Relays an ShSwitchView state change to the owner's _lambda$initBase$5, passing the new on/off
 * value unchanged. The owner reference is final and comes from one of the static factories, as the
 * constructor is private.
 */
final class KaoHeAddMubanNewSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
    private final KaoHeAddMubanNew owner;

    private KaoHeAddMubanNewSwitchListener(KaoHeAddMubanNew owner) {
        this.owner = owner;
    }

    private static ShSwitchView.OnSwitchStateChangeListener get(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewSwitchListener(owner);
    }

    public static ShSwitchView.OnSwitchStateChangeListener lambdaFactory$(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewSwitchListener(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onSwitchStateChange(boolean on) {
        owner._lambda$initBase$5(on);
    }
}
