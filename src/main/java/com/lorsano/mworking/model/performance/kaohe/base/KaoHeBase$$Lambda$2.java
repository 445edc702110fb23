/*
 * Forwards radio-group selection changes to one KaoHeBase instance. Each onCheckedChanged call
 * passes the group and the checked id, unchanged, to _lambda$initBase$4.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.widget.RadioGroup;

import java.lang.invoke.LambdaForm$Hidden;

final class KaoHeBase$$Lambda$2 implements RadioGroup.OnCheckedChangeListener {
    private final KaoHeBase base;

    private KaoHeBase$$Lambda$2(KaoHeBase kaoHeBase) {
        this.base = kaoHeBase;
    }

    private static RadioGroup.OnCheckedChangeListener get$Lambda(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$2(kaoHeBase);
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$2(kaoHeBase);
    }

    @Override
    @LambdaForm$Hidden
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked id is whatever the RadioGroup reports, including -1 when the selection is
        // cleared.
        this.base._lambda$initBase$4(radioGroup, checkedId);
    }
}
