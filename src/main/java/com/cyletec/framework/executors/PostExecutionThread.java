package com.cyletec.framework.executors;

/**
 * The thread that interactor results are posted back to.
 */
public interface PostExecutionThread {
    /**
     * Implementations may run the runnable later; do not expect it to have run when post returns.
     */
    void post(Runnable runnable);
}
