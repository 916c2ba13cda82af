// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * SDK entry point; initialising only logs the app id.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        Log.i("Ads", "MobileAds initialised for app " + applicationCode);
    }
}
