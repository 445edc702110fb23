package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Calls the owner's _lambda$test$17 on click, with the KaoHeItem captured at creation and the
 * clicked view. Holding only the item reference, it differs from
 * KaoHeAddMubanNewTestItemClickListener, which also passes a position to _lambda$test$14.
 */
final class KaoHeAddMubanNewTestItemListener implements View.OnClickListener {
    private final KaoHeAddMubanNew owner;
    private final KaoHeItem item;

    private KaoHeAddMubanNewTestItemListener(KaoHeAddMubanNew owner, KaoHeItem item) {
        this.owner = owner;
        this.item = item;
    }

    private static View.OnClickListener get(KaoHeAddMubanNew owner, KaoHeItem item) {
        return new KaoHeAddMubanNewTestItemListener(owner, item);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeAddMubanNew owner, KaoHeItem item) {
        return new KaoHeAddMubanNewTestItemListener(owner, item);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        owner._lambda$test$17(item, view);
    }
}
