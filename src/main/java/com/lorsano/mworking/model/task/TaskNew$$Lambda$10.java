/*
 * Adapts a TaskNew instance to View.OnClickListener, passing each clicked View to that instance's
 * _lambda$initCanyu$9.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskNew$$Lambda$10 implements View.OnClickListener {
    private final TaskNew taskNew;

    private TaskNew$$Lambda$10(TaskNew taskNew) {
        this.taskNew = taskNew;
    }

    private static View.OnClickListener get$Lambda(TaskNew taskNew) {
        return new TaskNew$$Lambda$10(taskNew);
    }

    /**
     * Each call returns a separate listener bound to the given TaskNew, so two calls never share
     * one object.
     */
    public static View.OnClickListener lambdaFactory$(TaskNew taskNew) {
        return new TaskNew$$Lambda$10(taskNew);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.taskNew._lambda$initCanyu$9(view);
    }
}
