/*
 * Routes a click to _lambda$setFinalStatus$21 on a captured KaoHeBase instance, passing only the
 * clicked view. No other state is carried.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$17 implements View.OnClickListener {
    private final KaoHeBase base;

    private KaoHeBase$$Lambda$17(KaoHeBase kaoHeBase) {
        this.base = kaoHeBase;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$17(kaoHeBase);
    }

    /**
     * Returns a new listener on every call; nothing is shared between instances except the
     * KaoHeBase reference.
     */
    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$17(kaoHeBase);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.base._lambda$setFinalStatus$21(view);
    }
}
