package com.lorsano.mworking.model.performance.kaohe.base;

import android.widget.RadioGroup;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes RadioGroup check changes, group and checked id untouched, to the owner's
 * _lambda$initBase$4. The sibling KaoHeAddMubanNewFirstCheckListener targets _lambda$initBase$0.
 * Which handler fires depends only on which of the two listeners a group was given.
 */
final class KaoHeAddMubanNewSecondCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final KaoHeAddMubanNew owner;

    private KaoHeAddMubanNewSecondCheckListener(KaoHeAddMubanNew owner) {
        this.owner = owner;
    }

    private static RadioGroup.OnCheckedChangeListener get(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewSecondCheckListener(owner);
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewSecondCheckListener(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner._lambda$initBase$4(group, checkedId);
    }
}
