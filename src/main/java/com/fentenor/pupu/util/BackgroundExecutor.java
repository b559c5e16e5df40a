/*
 * Shares one process-wide pool of three threads; while three tasks are running, further tasks
 * passed to execute wait in the pool's queue.
 */
package com.fentenor.pupu.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    private static BackgroundExecutor instance = new BackgroundExecutor();
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
