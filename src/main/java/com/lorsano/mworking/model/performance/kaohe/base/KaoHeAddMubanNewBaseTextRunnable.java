/*
 * Defers a call to KaoHeAddMubanNew's _lambda$initBase$6 until run is invoked, carrying the owner
 * and the string fixed at creation. The constructor is private, so instances come only from the
 * static factories, and each run call passes the same text unchanged.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeAddMubanNewBaseTextRunnable implements Runnable {
    private final KaoHeAddMubanNew owner;
    private final String text;

    private KaoHeAddMubanNewBaseTextRunnable(KaoHeAddMubanNew owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    private static Runnable get(KaoHeAddMubanNew owner, String text) {
        return new KaoHeAddMubanNewBaseTextRunnable(owner, text);
    }

    public static Runnable lambdaFactory$(KaoHeAddMubanNew owner, String text) {
        return new KaoHeAddMubanNewBaseTextRunnable(owner, text);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        owner._lambda$initBase$6(text);
    }
}
