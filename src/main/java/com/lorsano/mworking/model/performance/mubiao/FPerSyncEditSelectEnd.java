/*
 * Passes the Date chosen in a TimePickerView on to _lambda$selectEnd$18 of the captured
 * FPerSyncEdit, mirroring the begin-date listener but with its own target.
 */
package com.lorsano.mworking.model.performance.mubiao;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

final class FPerSyncEditSelectEnd implements TimePickerView.OnTimeSelectListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditSelectEnd(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static TimePickerView.OnTimeSelectListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditSelectEnd(fPerSyncEdit);
    }

    @Override
    public void onTimeSelect(Date date) {
        // This adapter does not compare the date with the begin date; it forwards whatever the
        // picker reports, null included.
        this.edit._lambda$selectEnd$18(date);
    }

    public static TimePickerView.OnTimeSelectListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditSelectEnd(fPerSyncEdit);
    }
}
