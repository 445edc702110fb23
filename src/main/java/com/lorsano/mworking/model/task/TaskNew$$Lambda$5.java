/*
 * Adapts a TaskNew instance to View.OnLongClickListener, passing the long-pressed View to that
 * instance's _lambda$initFuze$4.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskNew$$Lambda$5 implements View.OnLongClickListener {
    private final TaskNew taskNew;

    private TaskNew$$Lambda$5(TaskNew taskNew) {
        this.taskNew = taskNew;
    }

    private static View.OnLongClickListener get$Lambda(TaskNew taskNew) {
        return new TaskNew$$Lambda$5(taskNew);
    }

    public static View.OnLongClickListener lambdaFactory$(TaskNew taskNew) {
        return new TaskNew$$Lambda$5(taskNew);
    }

    @Override
    @LambdaForm$Hidden
    public boolean onLongClick(View view) {
        // The boolean comes straight from TaskNew. Under Android's contract, true marks the long
        // click as consumed and false lets other handling run.
        return this.taskNew._lambda$initFuze$4(view);
    }
}
