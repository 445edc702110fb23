/*
 * Adapts a TaskNew instance to TimePickerView.OnTimeSelectListener, handing the picked Date to
 * that instance's _lambda$selectEnd$18.
 */
package com.lorsano.mworking.model.task;

import com.bigkoo.pickerview.TimePickerView;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Date;

final class TaskNew$$Lambda$19 implements TimePickerView.OnTimeSelectListener {
    private final TaskNew taskNew;

    private TaskNew$$Lambda$19(TaskNew taskNew) {
        this.taskNew = taskNew;
    }

    private static TimePickerView.OnTimeSelectListener get$Lambda(TaskNew taskNew) {
        return new TaskNew$$Lambda$19(taskNew);
    }

    public static TimePickerView.OnTimeSelectListener lambdaFactory$(TaskNew taskNew) {
        return new TaskNew$$Lambda$19(taskNew);
    }

    @Override
    @LambdaForm$Hidden
    public void onTimeSelect(Date date) {
        // The Date object is forwarded exactly as the picker supplies it. It is not copied,
        // converted or checked here.
        this.taskNew._lambda$selectEnd$18(date);
    }
}
