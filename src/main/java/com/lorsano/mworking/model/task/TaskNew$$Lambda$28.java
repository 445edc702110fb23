/*
 * Adapts a TaskNew instance to ActionSheetDialog.OnSheetItemClickListener, passing the clicked
 * item's which value to that instance's _lambda$remindClick$27.
 */
package com.lorsano.mworking.model.task;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.ActionSheetDialog;

final class TaskNew$$Lambda$28 implements ActionSheetDialog.OnSheetItemClickListener {
    private final TaskNew taskNew;

    private TaskNew$$Lambda$28(TaskNew taskNew) {
        this.taskNew = taskNew;
    }

    private static ActionSheetDialog.OnSheetItemClickListener get$Lambda(TaskNew taskNew) {
        return new TaskNew$$Lambda$28(taskNew);
    }

    public static ActionSheetDialog.OnSheetItemClickListener lambdaFactory$(TaskNew taskNew) {
        return new TaskNew$$Lambda$28(taskNew);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(int which) {
        // which is passed through unchanged. Its range is not checked here, so any value the
        // dialog supplies reaches TaskNew.
        this.taskNew._lambda$remindClick$27(which);
    }
}
