/*
 * Stateless View.OnClickListener that passes each clicked View to the static
 * TaskNew._lambda$initZhihui$11.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskNew$$Lambda$12 implements View.OnClickListener {
    /**
     * No TaskNew is captured, so one shared instance serves every lambdaFactory$ caller.
     */
    private static final TaskNew$$Lambda$12 instance = new TaskNew$$Lambda$12();

    private TaskNew$$Lambda$12() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        TaskNew._lambda$initZhihui$11(view);
    }
}
