/*
 * Turns a click on a view into a call to KaoHeBase._lambda$test$13 on the captured instance. It
 * passes a boolean and an int position that were fixed when lambdaFactory$ built the listener,
 * followed by the clicked view.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$11 implements View.OnClickListener {
    private final KaoHeBase base;
    /**
     * Captured by value at construction, so each click sees the flag as it was then, not any later
     * value the caller holds.
     */
    private final boolean flag;
    private final int position;

    private KaoHeBase$$Lambda$11(KaoHeBase kaoHeBase, boolean flag, int position) {
        this.base = kaoHeBase;
        this.flag = flag;
        this.position = position;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase, boolean flag, int position) {
        return new KaoHeBase$$Lambda$11(kaoHeBase, flag, position);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase, boolean flag, int position) {
        return new KaoHeBase$$Lambda$11(kaoHeBase, flag, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.base._lambda$test$13(this.flag, this.position, view);
    }
}
