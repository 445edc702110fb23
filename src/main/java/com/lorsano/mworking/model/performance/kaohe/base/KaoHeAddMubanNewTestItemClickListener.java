package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Binds a KaoHeItem and its position to a click and calls the owner's _lambda$test$14 with both
 * and the clicked view. The item is held by reference and the position as a fixed copy. A handler
 * that relies on the index can therefore see a value that no longer matches the item's place.
 */
final class KaoHeAddMubanNewTestItemClickListener implements View.OnClickListener {
    private final KaoHeAddMubanNew owner;
    private final KaoHeItem item;
    private final int position;

    private KaoHeAddMubanNewTestItemClickListener(KaoHeAddMubanNew owner, KaoHeItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    private static View.OnClickListener get(KaoHeAddMubanNew owner, KaoHeItem item, int position) {
        return new KaoHeAddMubanNewTestItemClickListener(owner, item, position);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeAddMubanNew owner, KaoHeItem item, int position) {
        return new KaoHeAddMubanNewTestItemClickListener(owner, item, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        owner._lambda$test$14(item, position, view);
    }
}
