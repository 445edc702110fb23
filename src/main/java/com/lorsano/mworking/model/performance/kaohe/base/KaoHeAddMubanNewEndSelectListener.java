package com.lorsano.mworking.model.performance.kaohe.base;

import com.bigkoo.pickerview.TimePickerView;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Date;

/**
 * Forwards a Date chosen in a TimePickerView to the owner's _lambda$selectEnd$13. Its counterpart
 * KaoHeAddMubanNewBeginSelectListener sends dates to _lambda$selectBegin$12 instead. Registering
 * the wrong one of the two on a picker therefore routes the date to the other handler.
 */
final class KaoHeAddMubanNewEndSelectListener implements TimePickerView.OnTimeSelectListener{
    private final KaoHeAddMubanNew owner;

    private KaoHeAddMubanNewEndSelectListener(KaoHeAddMubanNew owner) {
        this.owner = owner;
    }

    private static TimePickerView.OnTimeSelectListener get(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewEndSelectListener(owner);
    }

    public static TimePickerView.OnTimeSelectListener lambdaFactory$(KaoHeAddMubanNew owner) {
        return new KaoHeAddMubanNewEndSelectListener(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onTimeSelect(Date date) {
        owner._lambda$selectEnd$13(date);
    }
}
