/*
 * Application class with multidex support that, on creation, enables compat loading of vector
 * drawables from resources before the app's components run.
 */
package com.cyletec.framework;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

public class ApplicationConfig extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        init();
    }

    //Init all the setting
    private void init() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
