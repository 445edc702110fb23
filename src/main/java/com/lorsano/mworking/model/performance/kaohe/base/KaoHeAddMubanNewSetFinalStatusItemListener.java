package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards a click to the owner's _lambda$setFinalStatus$21 with the KaoHeItem captured at
 * creation and the clicked view. Unlike KaoHeAddMubanNewSetFinalStatusClickListener, it carries no
 * position, so the owner works from the item reference alone. That reference is shared, not
 * copied.
 */
final class KaoHeAddMubanNewSetFinalStatusItemListener implements View.OnClickListener {
    private final KaoHeAddMubanNew owner;
    private final KaoHeItem item;

    private KaoHeAddMubanNewSetFinalStatusItemListener(KaoHeAddMubanNew owner, KaoHeItem item) {
        this.owner = owner;
        this.item = item;
    }

    private static View.OnClickListener get(KaoHeAddMubanNew owner, KaoHeItem item) {
        return new KaoHeAddMubanNewSetFinalStatusItemListener(owner, item);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeAddMubanNew owner, KaoHeItem item) {
        return new KaoHeAddMubanNewSetFinalStatusItemListener(owner, item);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        owner._lambda$setFinalStatus$21(item, view);
    }
}
