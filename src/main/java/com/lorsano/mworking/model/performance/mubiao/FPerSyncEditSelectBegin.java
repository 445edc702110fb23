/*
 * Delivers the Date picked in a TimePickerView to _lambda$selectBegin$17 on the FPerSyncEdit
 * captured at construction.
 */
package com.lorsano.mworking.model.performance.mubiao;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

final class FPerSyncEditSelectBegin implements TimePickerView.OnTimeSelectListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditSelectBegin(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static TimePickerView.OnTimeSelectListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditSelectBegin(fPerSyncEdit);
    }

    @Override
    public void onTimeSelect(Date date) {
        // The Date is passed by reference and not copied here, so the editor receives the very
        // object the picker supplied, null included.
        this.edit._lambda$selectBegin$17(date);
    }

    public static TimePickerView.OnTimeSelectListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditSelectBegin(fPerSyncEdit);
    }
}
