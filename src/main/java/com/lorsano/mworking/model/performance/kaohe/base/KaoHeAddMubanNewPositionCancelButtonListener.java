package com.lorsano.mworking.model.performance.kaohe.base;

import java.lang.invoke.LambdaForm$Hidden;

import library.other.OnButtonClick;

/**
 * Remembers a list position and, when the button is clicked, passes it to the owner's
 * _lambda$null$3. The int is copied into a final field at creation. Later changes to whatever
 * variable supplied it do not reach the callback, and the paired confirm listener calls
 * _lambda$null$1 with its position.
 */
final class KaoHeAddMubanNewPositionCancelButtonListener implements OnButtonClick {
    private final KaoHeAddMubanNew owner;
    private final int position;

    private KaoHeAddMubanNewPositionCancelButtonListener(KaoHeAddMubanNew owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    private static OnButtonClick get(KaoHeAddMubanNew owner, int position) {
        return new KaoHeAddMubanNewPositionCancelButtonListener(owner, position);
    }

    public static OnButtonClick lambdaFactory$(KaoHeAddMubanNew owner, int position) {
        return new KaoHeAddMubanNewPositionCancelButtonListener(owner, position);
    }

    @Override
    @LambdaForm$Hidden
    public void buttonClick() {
        owner._lambda$null$3(position);
    }
}
