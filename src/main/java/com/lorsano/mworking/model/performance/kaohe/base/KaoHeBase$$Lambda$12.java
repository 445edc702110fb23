/*
 * Routes a click on a view to _lambda$test$15 on one KaoHeBase instance. It passes along a
 * KaoHeItem captured when lambdaFactory$ created the listener, plus the clicked view.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$12 implements View.OnClickListener {
    private final KaoHeBase base;
    /**
     * The reference is held, not copied, so changes made to this item's fields after capture are
     * visible when the click arrives.
     */
    private final KaoHeItem item;

    private KaoHeBase$$Lambda$12(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        this.base = kaoHeBase;
        this.item = kaoHeItem;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        return new KaoHeBase$$Lambda$12(kaoHeBase, kaoHeItem);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        return new KaoHeBase$$Lambda$12(kaoHeBase, kaoHeItem);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.base._lambda$test$15(this.item, view);
    }
}
