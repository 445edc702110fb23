package com.lorsano.mworking.model.performance.kaohe.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Wraps a no-argument call to the owner's _lambda$null$2 in a Runnable. Whoever executes it
 * decides when and on which thread that method runs, and each call targets the same owner.
 */
final class KaoHeAddMubanNewRefreshRunnable implements Runnable {
    private final KaoHeAddMubanNew owner;

    private KaoHeAddMubanNewRefreshRunnable(KaoHeAddMubanNew owner) {
        this.owner = owner;
    }

    private static Runnable get(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewRefreshRunnable(owner);
    }

    public static Runnable lambdaFactory$(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewRefreshRunnable(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        owner._lambda$null$2();
    }
}
