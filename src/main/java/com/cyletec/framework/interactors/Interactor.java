package com.cyletec.framework.interactors;

/**
 * A unit of work that a ThreadExecutor runs off the main thread; results go back to the caller
 * through a PostExecutionThread.
 */
public interface Interactor extends Runnable {
}
