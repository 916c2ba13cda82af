/*
 * Both public methods show the string resource as a long snackbar on the activity's content view,
 * so error and confirmation messages look the same.
 */
package com.cyletec.framework.utils;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows short messages as a snackbar on the activity's content view.
 */
public class SnackbarHelper {

    public static void showErrorMessage(Activity activity, int messageId) {
        show(activity, messageId);
    }

    public static void showConfirmMessage(Activity activity, int messageId) {
        show(activity, messageId);
    }

    private static void show(Activity activity, int messageId) {
        // android.R.id.content is the frame that holds the activity's layout, so any screen can
        // give Snackbar its anchor.
        Snackbar.make(activity.findViewById(android.R.id.content), messageId, Snackbar.LENGTH_LONG).show();
    }
}
