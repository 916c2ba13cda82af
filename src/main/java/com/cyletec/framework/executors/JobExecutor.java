/*
 * Lazily creates one process-wide executor and hands each Runnable to a cached thread pool, which
 * reuses idle threads and starts new ones when all are busy.
 */
package com.cyletec.framework.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor for all interactors.
 */
public class JobExecutor implements ThreadExecutor {

    private static JobExecutor instance;
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    private JobExecutor() {
    }

    /**
     * Synchronized, so two first callers can't each create an instance.
     */
    public static synchronized JobExecutor getInstance() {
        if (instance == null) {
            instance = new JobExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
