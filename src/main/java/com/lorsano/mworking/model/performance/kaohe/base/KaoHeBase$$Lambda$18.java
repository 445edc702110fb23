/*
 * Adapts the no-argument OnButtonClick callback to KaoHeBase._lambda$null$18, supplying the
 * KaoHeItem that lambdaFactory$ captured. The button event itself brings no data, so the item is
 * the only context the method receives.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;

import java.lang.invoke.LambdaForm$Hidden;

import library.other.OnButtonClick;

final class KaoHeBase$$Lambda$18 implements OnButtonClick {
    private final KaoHeBase base;
    private final KaoHeItem item;

    private KaoHeBase$$Lambda$18(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        this.base = kaoHeBase;
        this.item = kaoHeItem;
    }

    private static OnButtonClick get$Lambda(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        return new KaoHeBase$$Lambda$18(kaoHeBase, kaoHeItem);
    }

    public static OnButtonClick lambdaFactory$(KaoHeBase kaoHeBase, KaoHeItem kaoHeItem) {
        return new KaoHeBase$$Lambda$18(kaoHeBase, kaoHeItem);
    }

    @Override
    @LambdaForm$Hidden
    public void buttonClick() {
        // Without the captured item the callback would have no way to tell which item the click
        // belongs to.
        this.base._lambda$null$18(this.item);
    }
}
