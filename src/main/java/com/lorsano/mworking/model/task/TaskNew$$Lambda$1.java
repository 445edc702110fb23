/*
 * Adapts a TaskNew instance to Runnable, so running it calls that instance's _lambda$editSuccess$0
 * with no arguments.
 */
package com.lorsano.mworking.model.task;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskNew$$Lambda$1 implements Runnable {
    private final TaskNew taskNew;

    private TaskNew$$Lambda$1(TaskNew taskNew) {
        this.taskNew = taskNew;
    }

    private static Runnable get$Lambda(TaskNew taskNew) {
        return new TaskNew$$Lambda$1(taskNew);
    }

    /**
     * Each call builds a new wrapper. A null taskNew is accepted here, but run would then throw
     * NullPointerException.
     */
    public static Runnable lambdaFactory$(TaskNew taskNew) {
        return new TaskNew$$Lambda$1(taskNew);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.taskNew._lambda$editSuccess$0();
    }
}
