/*
 * Adapts a MyGroupChangeListener into a Runnable whose run calls the listener's
 * _lambda$onApplicationAccept$3, letting that call be passed to any code that expects a Runnable.
 */
package com.lorsano.mworking.chat;

import java.lang.invoke.LambdaForm$Hidden;

final class MainActivity$MyGroupChangeListener$$Lambda$4 implements Runnable {
    private final MainActivity.MyGroupChangeListener listener;

    private MainActivity$MyGroupChangeListener$$Lambda$4(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        this.listener = myGroupChangeListener;
    }

    private static Runnable get$Lambda(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        return new MainActivity$MyGroupChangeListener$$Lambda$4(myGroupChangeListener);
    }

    /**
     * Each call makes a new instance tied to the given listener, exactly as get$Lambda does, and
     * run reaches the listener through that stored final field.
     */
    public static Runnable lambdaFactory$(MainActivity.MyGroupChangeListener myGroupChangeListener) {
        return new MainActivity$MyGroupChangeListener$$Lambda$4(myGroupChangeListener);
    }

    @Override // java.lang.Runnable
    @LambdaForm$Hidden
    public void run() {
        this.listener._lambda$onApplicationAccept$3();
    }
}
