package com.cyletec.framework.interactors.interfaces;

/**
 * Shared by every interactor's Callbacks: called on the main thread when the work failed.
 */
public interface BaseCallbacks {
    /**
     * Takes no arguments, so the cause of the failure does not reach the view.
     */
    void onError();
}
