/*
 * Adapts a TimePickerView selection into a call on the owning KaoHeAddMubanNew. The picker hands
 * over the chosen Date, and onTimeSelect passes it unchanged to _lambda$selectBegin$12. The owner
 * is fixed when a factory builds the listener and cannot be replaced afterwards.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import com.bigkoo.pickerview.TimePickerView;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Date;

final class KaoHeAddMubanNewBeginSelectListener implements TimePickerView.OnTimeSelectListener {
    private final KaoHeAddMubanNew owner;

    private KaoHeAddMubanNewBeginSelectListener(KaoHeAddMubanNew owner) {
        this.owner = owner;
    }

    private static TimePickerView.OnTimeSelectListener get(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewBeginSelectListener(owner);
    }

    public static TimePickerView.OnTimeSelectListener lambdaFactory$(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewBeginSelectListener(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onTimeSelect(Date date) {
        owner._lambda$selectBegin$12(date);
    }
}
