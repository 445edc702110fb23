/*
 * Drains a TaskExecutor's shared deque on a background thread, running tasks front to back, then
 * calls back into the executor when draining stops.
 */
package com.alipay.apmobilesecuritysdk.task;

import android.os.Process;

final class TaskDrainer implements Runnable {
    final TaskExecutor executor;

    TaskDrainer(TaskExecutor paramTaskExecutor) {
        this.executor = paramTaskExecutor;
    }

    // Runs queued tasks until the executor's queue is empty.
    @Override
    public final void run() {
        try {
            // Priority 0 is Android's default, resetting whatever priority this thread had.
            Process.setThreadPriority(0);
            for (; ; ) {
                if (this.executor.queue.isEmpty()) {
                    return;
                }
                Runnable localRunnable = (Runnable) this.executor.queue.pollFirst();
                if (localRunnable != null) {
                    localRunnable.run();
                }
            }
        } catch (Exception localException) {
            // An exception from any task ends the drain, leaving later tasks queued.
            return;
        } finally {
            // Runs on every exit, whether the queue emptied or a task threw.
            TaskExecutor.access$8200(this.executor);
        }
    }
}
