/*
 * Wraps a single call to _lambda$null$2 on a captured KaoHeBase instance as a Runnable, so that
 * call can be handed to any API that accepts Runnable.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$22 implements Runnable {
    private final KaoHeBase base;

    private KaoHeBase$$Lambda$22(KaoHeBase kaoHeBase) {
        this.base = kaoHeBase;
    }

    private static Runnable get$Lambda(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$22(kaoHeBase);
    }

    public static Runnable lambdaFactory$(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$22(kaoHeBase);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // The method runs on whichever thread invokes run(); this class does not choose the
        // thread.
        this.base._lambda$null$2();
    }
}
