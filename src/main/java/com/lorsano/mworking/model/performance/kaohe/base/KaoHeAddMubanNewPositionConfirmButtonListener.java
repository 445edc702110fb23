package com.lorsano.mworking.model.performance.kaohe.base;

import java.lang.invoke.LambdaForm$Hidden;

import library.other.OnButtonClick;

/**
 * Carries an int position into an OnButtonClick callback that invokes the owner's _lambda$null$1.
 * The value is copied when a factory builds the listener and never changes, so every click reports
 * that same position. The cancel counterpart routes its position to _lambda$null$3.
 */
final class KaoHeAddMubanNewPositionConfirmButtonListener implements OnButtonClick {
    private final KaoHeAddMubanNew owner;
    private final int position;

    private KaoHeAddMubanNewPositionConfirmButtonListener(KaoHeAddMubanNew owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    private static OnButtonClick get(KaoHeAddMubanNew owner, int position) {
        return new KaoHeAddMubanNewPositionConfirmButtonListener(owner, position);
    }

    public static OnButtonClick lambdaFactory$(KaoHeAddMubanNew owner, int position) {
        return new KaoHeAddMubanNewPositionConfirmButtonListener(owner, position);
    }

    @Override
    @LambdaForm$Hidden
    public void buttonClick() {
        owner._lambda$null$1(position);
    }
}
