/*
 * Wraps one FragmentPanSecond as a Runnable: lambdaFactory$ captures the fragment, and each time
 * run executes it calls that fragment's _lambda$initialize$3.
 */
package com.lorsano.mworking.model.pan;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$4 implements Runnable {
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$4(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static Runnable get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$4(fragmentPanSecond);
    }

    public static Runnable lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$4(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // The factory does not check for null; a null fragment would fail only here, with a
        // NullPointerException when run executes.
        this.arg$1._lambda$initialize$3();
    }
}
