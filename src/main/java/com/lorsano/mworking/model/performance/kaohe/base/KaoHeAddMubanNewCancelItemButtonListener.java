/*
 * Binds one KaoHeItem to an OnButtonClick callback, so that buttonClick calls the owner's
 * _lambda$null$16 with the item captured at creation. Only the reference is stored, not a copy.
 * Any change made to that KaoHeItem after the listener is built is therefore what the owner
 * receives.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

import library.other.OnButtonClick;

final class KaoHeAddMubanNewCancelItemButtonListener implements OnButtonClick {
    private final KaoHeAddMubanNew owner;
    private final KaoHeItem item;

    private KaoHeAddMubanNewCancelItemButtonListener(KaoHeAddMubanNew owner, KaoHeItem item) {
        this.owner = owner;
        this.item = item;
    }

    private static OnButtonClick get(KaoHeAddMubanNew owner, KaoHeItem item) {
        return new KaoHeAddMubanNewCancelItemButtonListener(owner, item);
    }

    public static OnButtonClick lambdaFactory$(KaoHeAddMubanNew owner, KaoHeItem item) {
        return new KaoHeAddMubanNewCancelItemButtonListener(owner, item);
    }

    @Override
    @LambdaForm$Hidden
    public void buttonClick() {
        owner._lambda$null$16(item);
    }
}
