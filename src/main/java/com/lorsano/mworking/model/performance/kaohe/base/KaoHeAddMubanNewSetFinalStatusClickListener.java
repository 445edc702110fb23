package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Ties a click to one KaoHeItem and its int position, then calls the owner's
 * _lambda$setFinalStatus$18 with both and the clicked view. The item reference and the copied
 * position are fixed at creation.
 */
final class KaoHeAddMubanNewSetFinalStatusClickListener implements View.OnClickListener {
    private final KaoHeAddMubanNew owner;
    private final KaoHeItem item;
    /**
     * The position is the value given to the factory, not a live index, so it stays the same even
     * if the item is later found elsewhere.
     */
    private final int position;

    private KaoHeAddMubanNewSetFinalStatusClickListener(KaoHeAddMubanNew owner, KaoHeItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    private static View.OnClickListener get(KaoHeAddMubanNew owner, KaoHeItem item, int position) {
        return new KaoHeAddMubanNewSetFinalStatusClickListener(owner, item, position);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeAddMubanNew owner, KaoHeItem item, int position) {
        return new KaoHeAddMubanNewSetFinalStatusClickListener(owner, item, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        owner._lambda$setFinalStatus$18(item, position, view);
    }
}
