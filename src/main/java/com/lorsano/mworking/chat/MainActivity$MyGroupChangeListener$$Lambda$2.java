/*
 * Adapts a MyGroupChangeListener into a Runnable whose run calls the listener's
 * _lambda$onUserRemoved$1, so that call can be passed wherever a Runnable is accepted.
 */
package com.lorsano.mworking.chat;

import java.lang.invoke.LambdaForm$Hidden;

final class MainActivity$MyGroupChangeListener$$Lambda$2 implements Runnable {
    private final MainActivity.MyGroupChangeListener listener;

    private MainActivity$MyGroupChangeListener$$Lambda$2(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        this.listener = myGroupChangeListener;
    }

    private static Runnable get$Lambda(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        return new MainActivity$MyGroupChangeListener$$Lambda$2(myGroupChangeListener);
    }

    /**
     * Each call builds a new instance bound to the given listener; get$Lambda does the same, and
     * nothing is cached between calls.
     */
    public static Runnable lambdaFactory$(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        return new MainActivity$MyGroupChangeListener$$Lambda$2(myGroupChangeListener);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.listener._lambda$onUserRemoved$1();
    }
}
