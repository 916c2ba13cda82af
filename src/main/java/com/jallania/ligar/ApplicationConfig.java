/*
 * Application subclass that keeps itself in a static field for app-wide access. When ads are
 * enabled, it starts the Mobile Ads SDK with the app id taken from the stored ad parameters.
 */
package com.jallania.ligar;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.cyletec.framework.ads.AdsHelper;

public class ApplicationConfig extends com.cyletec.framework.ApplicationConfig {

    private static Application application;
    public static final int LOAD_MAX = 3;
    public static final String ADMOB_MARTA_TEST_DEVICE_ID = "D0877C4BE53578C9BAEF35BFFCBC3D67";
    public static final String ADMOB_JON_TEST_DEVICE_ID = "981D3ADF09FC0972BF288A86A50944D9";
    public static final String FACEBOOK_MARTA_TEST_DEVICE_ID = "324cc36af502415cee531511846b4e8d";   //Device id for facebook advertising id

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // Assigned first so that getAppContext and getApplication work from here on; before
        // onCreate, getApplication returns null and getAppContext throws a NullPointerException.
        application = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (AdsHelper.Companion.showAds(this)) {
            // The app id is read from the admob map under the appId key.
            MobileAds.initialize(this, AdsHelper.Companion.getAdParams(this).getAdmob().get(AdsConstants.APP_ID));
        }

    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }

}
