/*
 * Adapts the no-argument OnButtonClick callback to KaoHeBase._lambda$null$14, supplying the
 * KaoHeItem captured by lambdaFactory$. The button event carries no data, so the captured item is
 * the method's only context.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

import library.other.OnButtonClick;

final class KaoHeBase$$Lambda$19 implements OnButtonClick {
    private final KaoHeBase base;
    /**
     * Held by reference; the method sees whatever state the item has when the button is clicked.
     */
    private final KaoHeItem item;

    private KaoHeBase$$Lambda$19(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        this.base = kaoHeBase;
        this.item = kaoHeItem;
    }

    private static OnButtonClick get$Lambda(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        return new KaoHeBase$$Lambda$19(kaoHeBase, kaoHeItem);
    }

    public static OnButtonClick lambdaFactory$(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        return new KaoHeBase$$Lambda$19(kaoHeBase, kaoHeItem);
    }

    @Override
    @LambdaForm$Hidden
    public void buttonClick() {
        this.base._lambda$null$14(this.item);
    }
}
