/*
 * Adapts a MyGroupChangeListener into a Runnable whose run calls the listener's
 * _lambda$onGroupDestroy$2, so that call can be handed to any code that takes a Runnable.
 */
package com.lorsano.mworking.chat;

import java.lang.invoke.LambdaForm$Hidden;

final class MainActivity$MyGroupChangeListener$$Lambda$3 implements Runnable {
    private final MainActivity.MyGroupChangeListener listener;

    private MainActivity$MyGroupChangeListener$$Lambda$3(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        this.listener = myGroupChangeListener;
    }

    private static Runnable get$Lambda(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        return new MainActivity$MyGroupChangeListener$$Lambda$3(myGroupChangeListener);
    }

    /**
     * Each call returns a fresh instance holding the given listener, just as get$Lambda does, so
     * separate calls never share an object.
     */
    public static Runnable lambdaFactory$(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        return new MainActivity$MyGroupChangeListener$$Lambda$3(myGroupChangeListener);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.listener._lambda$onGroupDestroy$2();
    }
}
