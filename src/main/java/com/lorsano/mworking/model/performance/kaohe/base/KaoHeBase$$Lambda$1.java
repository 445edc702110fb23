/*
 * Forwards radio-group selection changes to one KaoHeBase instance. lambdaFactory$ captures that
 * instance, and each onCheckedChanged call hands the group and the checked id, unchanged, to its
 * _lambda$initBase$0 method.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.widget.RadioGroup;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$1 implements RadioGroup.OnCheckedChangeListener {
    private final KaoHeBase base;

    private KaoHeBase$$Lambda$1(KaoHeBase kaoHeBase) {
        this.base = kaoHeBase;
    }

    private static RadioGroup.OnCheckedChangeListener get$Lambda(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$1(kaoHeBase);
    }

    /**
     * Each call builds a new listener and caches nothing, so two calls return two distinct
     * objects.
     */
    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$1(kaoHeBase);
    }

    @Override
    @LambdaForm$Hidden
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.base._lambda$initBase$0(radioGroup, checkedId);
    }
}
