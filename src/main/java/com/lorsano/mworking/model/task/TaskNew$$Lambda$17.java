/*
 * Adapts a TaskNew instance to View.OnClickListener, passing each clicked View to that instance's
 * _lambda$initFujian$16.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskNew$$Lambda$17 implements View.OnClickListener {
    private final TaskNew taskNew;

    private TaskNew$$Lambda$17(TaskNew taskNew) {
        this.taskNew = taskNew;
    }

    private static View.OnClickListener get$Lambda(TaskNew taskNew) {
        return new TaskNew$$Lambda$17(taskNew);
    }

    /**
     * Each call returns a new listener bound to the given TaskNew, so listeners made for different
     * views are distinct objects.
     */
    public static View.OnClickListener lambdaFactory$(TaskNew taskNew) {
        return new TaskNew$$Lambda$17(taskNew);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.taskNew._lambda$initFujian$16(view);
    }
}
