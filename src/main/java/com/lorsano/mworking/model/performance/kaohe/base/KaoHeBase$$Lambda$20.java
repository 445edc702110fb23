/*
 * Adapts the no-argument OnButtonClick callback to KaoHeBase._lambda$null$1, supplying an int
 * position that lambdaFactory$ captured. The button event itself carries no data.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import java.lang.invoke.LambdaForm$Hidden;

import library.other.OnButtonClick;

final class KaoHeBase$$Lambda$20 implements OnButtonClick {
    private final KaoHeBase base;
    /**
     * Copied at construction, so a later click passes the value as it was when the listener was
     * built.
     */
    private final int position;

    private KaoHeBase$$Lambda$20(KaoHeBase kaoHeBase, int position) {
        this.base = kaoHeBase;
        this.position = position;
    }

    private static OnButtonClick get$Lambda(KaoHeBase kaoHeBase, int position) {
        return new KaoHeBase$$Lambda$20(kaoHeBase, position);
    }

    public static OnButtonClick lambdaFactory$(KaoHeBase kaoHeBase, int position) {
        return new KaoHeBase$$Lambda$20(kaoHeBase, position);
    }

    @Override
    @LambdaForm$Hidden
    public void buttonClick() {
        this.base._lambda$null$1(this.position);
    }
}
