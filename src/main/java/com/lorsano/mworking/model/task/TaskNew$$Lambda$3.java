/*
 * Adapts a TaskNew instance to ShSwitchView.OnSwitchStateChangeListener, passing each new on/off
 * state to that instance's _lambda$initRemind$2.
 */
package com.lorsano.mworking.model.task;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.ShSwitchView;

final class TaskNew$$Lambda$3 implements ShSwitchView.OnSwitchStateChangeListener {
    private final TaskNew taskNew;

    private TaskNew$$Lambda$3(TaskNew taskNew) {
        this.taskNew = taskNew;
    }

    private static ShSwitchView.OnSwitchStateChangeListener get$Lambda(TaskNew taskNew) {
        return new TaskNew$$Lambda$3(taskNew);
    }

    public static ShSwitchView.OnSwitchStateChangeListener lambdaFactory$(TaskNew taskNew) {
        return new TaskNew$$Lambda$3(taskNew);
    }

    @Override
    @LambdaForm$Hidden
    public void onSwitchStateChange(boolean isOn) {
        // isOn is forwarded as received. This class keeps no switch state of its own, so every
        // change reaches TaskNew.
        this.taskNew._lambda$initRemind$2(isOn);
    }
}
