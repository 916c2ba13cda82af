/*
 * Plain app row that uses AppRenderer unchanged; as a separate class, the builder can pick it for
 * non-ad posts.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.content.Context;

public class AppListRenderer extends AppRenderer {

    public AppListRenderer(Context context) {
        super(context);
    }
}
