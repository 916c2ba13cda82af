package com.cyletec.framework.executors;

import java.util.concurrent.Executor;

/**
 * Runs interactors in the background, off the main thread.
 */
public interface ThreadExecutor extends Executor {
}
