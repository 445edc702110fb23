/*
 * Routes a click to _lambda$setFinalStatus$19 on one KaoHeBase instance. It passes a KaoHeItem
 * captured by lambdaFactory$ along with the clicked view.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$15 implements View.OnClickListener {
    private final KaoHeBase base;
    /**
     * Held by reference, so the method sees the item's current field values at click time.
     */
    private final KaoHeItem item;

    private KaoHeBase$$Lambda$15(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        this.base = kaoHeBase;
        this.item = kaoHeItem;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        return new KaoHeBase$$Lambda$15(kaoHeBase, kaoHeItem);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        return new KaoHeBase$$Lambda$15(kaoHeBase, kaoHeItem);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.base._lambda$setFinalStatus$19(this.item, view);
    }
}
