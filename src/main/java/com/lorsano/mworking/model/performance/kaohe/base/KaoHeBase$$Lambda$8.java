/*
 * Bridges the bigkoo pickerview time-selection callback to KaoHeBase._lambda$selectBegin$10 on one
 * captured instance. Each selected Date is passed through unchanged.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import com.bigkoo.pickerview.TimePickerView;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Date;

final class KaoHeBase$$Lambda$8 implements TimePickerView.OnTimeSelectListener {
    private final KaoHeBase base;

    private KaoHeBase$$Lambda$8(KaoHeBase kaoHeBase) {
        this.base = kaoHeBase;
    }

    private static TimePickerView.OnTimeSelectListener get$Lambda(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$8(kaoHeBase);
    }

    public static TimePickerView.OnTimeSelectListener lambdaFactory$(KaoHeBase kaoHeBase) {
        return new KaoHeBase$$Lambda$8(kaoHeBase);
    }

    @Override
    @LambdaForm$Hidden
    public void onTimeSelect(Date date) {
        // The picker's Date object is passed directly; it is not copied here.
        this.base._lambda$selectBegin$10(date);
    }
}
