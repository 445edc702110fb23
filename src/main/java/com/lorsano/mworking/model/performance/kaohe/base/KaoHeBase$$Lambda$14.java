/*
 * Routes a click to _lambda$setFinalStatus$17 on a captured KaoHeBase, passing an int position
 * fixed when lambdaFactory$ built the listener and the clicked view.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$14 implements View.OnClickListener {
    private final KaoHeBase base;
    /**
     * A primitive copy taken at construction; clicks always report this value.
     */
    private final int position;

    private KaoHeBase$$Lambda$14(KaoHeBase kaoHeBase, int position) {
        this.base = kaoHeBase;
        this.position = position;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase, int position) {
        return new KaoHeBase$$Lambda$14(kaoHeBase, position);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase, int position) {
        return new KaoHeBase$$Lambda$14(kaoHeBase, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.base._lambda$setFinalStatus$17(this.position, view);
    }
}
