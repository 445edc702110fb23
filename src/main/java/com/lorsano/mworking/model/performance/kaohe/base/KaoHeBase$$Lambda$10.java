/*
 * Turns a click on a view into a call on one KaoHeBase instance. The listener carries a KaoHeItem
 * and an int position, both fixed when lambdaFactory$ builds it, and onClick passes them to
 * _lambda$test$12 with the clicked view last.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$10 implements View.OnClickListener {
    private final KaoHeBase base;
    private final KaoHeItem item;
    /**
     * Fixed at construction: every click passes this same value, whatever has changed in the
     * caller since the listener was made.
     */
    private final int position;

    private KaoHeBase$$Lambda$10(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem, int position) {
        this.base = kaoHeBase;
        this.item = kaoHeItem;
        this.position = position;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem, int position) {
        return new KaoHeBase$$Lambda$10(kaoHeBase, kaoHeItem, position);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem, int position) {
        return new KaoHeBase$$Lambda$10(kaoHeBase, kaoHeItem, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Argument order is item, position, then view, matching the constructor's capture order.
        this.base._lambda$test$12(this.item, this.position, view);
    }
}
