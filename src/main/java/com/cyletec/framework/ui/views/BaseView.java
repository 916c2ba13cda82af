package com.cyletec.framework.ui.views;

import android.content.Context;

/**
 * What every presenter may ask of its view.
 */
public interface BaseView {

    void initUi();

    /**
     * messageId is a string resource id, not text, as SnackbarHelper takes.
     */
    void showError(int messageId);

    Context getViewContext();
}
