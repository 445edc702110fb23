/*
 * Bridges the bigkoo pickerview time-selection callback to one KaoHeBase instance. Each
 * onTimeSelect call passes the chosen Date straight to _lambda$selectTime$5 without changing it.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import com.bigkoo.pickerview.TimePickerView;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Date;

final class KaoHeBase$$Lambda$3 implements TimePickerView.OnTimeSelectListener {
    private final KaoHeBase base;

    private KaoHeBase$$Lambda$3(KaoHeBase kaoHeBase) {
        this.base = kaoHeBase;
    }

    private static TimePickerView.OnTimeSelectListener get$Lambda(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$3(kaoHeBase);
    }

    public static TimePickerView.OnTimeSelectListener lambdaFactory$(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$3(kaoHeBase);
    }

    @Override
    @LambdaForm$Hidden
    public void onTimeSelect(Date date) {
        // The Date is the same object the picker hands over, so changes made to it inside the
        // method affect the caller's reference too.
        this.base._lambda$selectTime$5(date);
    }
}
