/*
 * Stateless View.OnClickListener that passes each clicked View to the static
 * TaskNew._lambda$initFuze$3.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskNew$$Lambda$4 implements View.OnClickListener {
    /**
     * No TaskNew is captured, so one shared instance serves every lambdaFactory$ caller.
     */
    private static final TaskNew$$Lambda$4 instance = new TaskNew$$Lambda$4();

    private TaskNew$$Lambda$4() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        TaskNew._lambda$initFuze$3(view);
    }
}
