package com.cyletec.framework.executors;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts interactor results onto the main looper, where views may be touched.
 */
public class UIThread implements PostExecutionThread {

    private static UIThread instance;
    /**
     * Bound to the main looper when created, so post works from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UIThread() {
    }

    public static synchronized UIThread getInstance() {
        if (instance == null) {
            instance = new UIThread();
        }
        return instance;
    }

    @Override
    public void post(Runnable runnable) {
        // Queued even when called on the main thread, so the runnable runs after the current
        // message.
        handler.post(runnable);
    }
}
