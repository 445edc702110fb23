/*
 * Adapts a TaskNew instance to View.OnClickListener, passing each clicked View to that instance's
 * _lambda$initCanyu$10.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskNew$$Lambda$11 implements View.OnClickListener {
    private final TaskNew taskNew;

    private TaskNew$$Lambda$11(TaskNew taskNew) {
        this.taskNew = taskNew;
    }

    private static View.OnClickListener get$Lambda(TaskNew taskNew) {
        return new TaskNew$$Lambda$11(taskNew);
    }

    /**
     * Each call returns a new listener bound to the given TaskNew. A null argument would make
     * onClick throw NullPointerException.
     */
    public static View.OnClickListener lambdaFactory$(TaskNew taskNew) {
        return new TaskNew$$Lambda$11(taskNew);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.taskNew._lambda$initCanyu$10(view);
    }
}
