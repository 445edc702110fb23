/*
 * Pairs an owner with one KaoHeItem and, on buttonClick, hands that item to _lambda$null$20. It
 * has the same shape as KaoHeAddMubanNewCancelItemButtonListener, which targets _lambda$null$16
 * instead, so the two differ only in which owner method runs. The item reference is final and set
 * once by a factory.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

import library.other.OnButtonClick;

final class KaoHeAddMubanNewConfirmItemButtonListener implements OnButtonClick {
    private final KaoHeAddMubanNew owner;
    private final KaoHeItem item;

    private KaoHeAddMubanNewConfirmItemButtonListener(KaoHeAddMubanNew owner, KaoHeItem item) {
        this.owner = owner;
        this.item = item;
    }

    private static OnButtonClick get(KaoHeAddMubanNew owner, KaoHeItem item) {
        return new KaoHeAddMubanNewConfirmItemButtonListener(owner, item);
    }

    public static OnButtonClick lambdaFactory$(KaoHeAddMubanNew owner, KaoHeItem item) {
        return new KaoHeAddMubanNewConfirmItemButtonListener(owner, item);
    }

    @Override
    @LambdaForm$Hidden
    public void buttonClick() {
        owner._lambda$null$20(item);
    }
}
