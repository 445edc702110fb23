/*
 * Wraps one FragmentPanSecond as a Runnable: lambdaFactory$ captures the fragment, and each time
 * run executes it calls that fragment's _lambda$initBread$0.
 */
package com.lorsano.mworking.model.pan;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$1 implements Runnable {
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$1(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static Runnable get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$1(fragmentPanSecond);
    }

    /**
     * Every call builds a new wrapper with new, so two calls never return the same object.
     */
    public static Runnable lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$1(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1._lambda$initBread$0();
    }
}
