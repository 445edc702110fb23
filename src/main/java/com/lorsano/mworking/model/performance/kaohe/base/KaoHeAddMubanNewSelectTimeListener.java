package com.lorsano.mworking.model.performance.kaohe.base;

import com.bigkoo.pickerview.TimePickerView;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Date;

/**
 * Sends the Date picked in a TimePickerView straight to the owner's _lambda$selectTime$7. It is
 * one of three date listeners in this package, alongside the begin and end listeners, each bound
 * to a different owner method.
 */
final class KaoHeAddMubanNewSelectTimeListener implements TimePickerView.OnTimeSelectListener {
    private final KaoHeAddMubanNew owner;

    private KaoHeAddMubanNewSelectTimeListener(KaoHeAddMubanNew owner) {
        this.owner = owner;
    }

    private static TimePickerView.OnTimeSelectListener get(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewSelectTimeListener(owner);
    }

    public static TimePickerView.OnTimeSelectListener lambdaFactory$(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewSelectTimeListener(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onTimeSelect(Date date) {
        owner._lambda$selectTime$7(date);
    }
}
