/*
 * Routes a click to _lambda$setFinalStatus$20 on a captured KaoHeBase instance, passing only the
 * clicked view. No other state is carried.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$16 implements View.OnClickListener {
    private final KaoHeBase base;

    private KaoHeBase$$Lambda$16(KaoHeBase kaoHeBase) {
        this.base = kaoHeBase;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$16(kaoHeBase);
    }

    /**
     * Returns a new listener on every call; callers cannot compare listeners by identity to detect
     * reuse.
     */
    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$16(kaoHeBase);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.base._lambda$setFinalStatus$20(view);
    }
}
