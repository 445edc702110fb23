/*
 * Adapts the no-argument OnButtonClick callback to KaoHeBase._lambda$null$3, supplying an int
 * position captured by lambdaFactory$. The button event carries nothing else.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import java.lang.invoke.LambdaForm$Hidden;

import library.other.OnButtonClick;

final class KaoHeBase$$Lambda$21 implements OnButtonClick {
    private final KaoHeBase base;
    /**
     * A primitive captured at construction; each click passes this same number.
     */
    private final int position;

    private KaoHeBase$$Lambda$21(KaoHeBase kaoHeBase, int position) {
        this.base = kaoHeBase;
        this.position = position;
    }

    private static OnButtonClick get$Lambda(KaoHeBase kaoHeBase, int position) {
        return new KaoHeBase$$Lambda$21(kaoHeBase, position);
    }

    public static OnButtonClick lambdaFactory$(KaoHeBase kaoHeBase, int position) {
        return new KaoHeBase$$Lambda$21(kaoHeBase, position);
    }

    @Override
    @LambdaForm$Hidden
    public void buttonClick() {
        this.base._lambda$null$3(this.position);
    }
}
