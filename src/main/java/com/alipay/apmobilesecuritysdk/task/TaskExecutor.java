package com.alipay.apmobilesecuritysdk.task;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Runs queued tasks one after another on a single background thread. The thread (a TaskDrainer)
 * is started when a task is added and none is running, and ends once the queue is empty.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    final LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>();
    private Thread drainer;

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the task and starts the drain thread if none is running.
     */
    public synchronized void addTask(Runnable task) {
        queue.addLast(task);
        if (drainer == null) {
            startDrainer();
        }
    }

    private void startDrainer() {
        drainer = new Thread(new TaskDrainer(this));
        drainer.start();
    }

    /**
     * Called by the drain thread when it ends. A task added while it was finishing would
     * otherwise wait for the next addTask, so a new thread is started for it.
     */
    private synchronized void onDrainFinished() {
        drainer = null;
        if (!queue.isEmpty()) {
            startDrainer();
        }
    }

    static void access$8200(TaskExecutor executor) {
        executor.onDrainFinished();
    }
}
