package com.lorsano.mworking.model.performance.kaohe.base;

import android.widget.RadioGroup;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Relays RadioGroup check changes to the owner's _lambda$initBase$0, passing both the group and
 * the checked id as received. KaoHeAddMubanNewSecondCheckListener does the same but calls
 * _lambda$initBase$4, so each radio group reaches its own handler through the listener chosen for
 * it.
 */
final class KaoHeAddMubanNewFirstCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final KaoHeAddMubanNew owner;

    private KaoHeAddMubanNewFirstCheckListener(KaoHeAddMubanNew owner) {
        this.owner = owner;
    }

    private static RadioGroup.OnCheckedChangeListener get(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewFirstCheckListener(owner);
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewFirstCheckListener(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner._lambda$initBase$0(group, checkedId);
    }
}
