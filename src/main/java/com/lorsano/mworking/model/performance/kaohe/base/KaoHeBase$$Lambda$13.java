/*
 * Routes a click to KaoHeBase._lambda$setFinalStatus$16, passing a KaoHeItem and an int position
 * captured by lambdaFactory$ and then the clicked view. A new listener is built on each factory
 * call, so each row or item gets its own.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$13 implements View.OnClickListener {
    private final KaoHeBase base;
    private final KaoHeItem item;
    private final int position;

    private KaoHeBase$$Lambda$13(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem, int position) {
        this.base = kaoHeBase;
        this.item = kaoHeItem;
        this.position = position;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem, int position) {
        return new KaoHeBase$$Lambda$13(kaoHeBase, kaoHeItem, position);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem, int position) {
        return new KaoHeBase$$Lambda$13(kaoHeBase, kaoHeItem, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Arguments go in the order item, position, view; changing the capture order would feed
        // the wrong values.
        this.base._lambda$setFinalStatus$16(this.item, this.position, view);
    }
}
