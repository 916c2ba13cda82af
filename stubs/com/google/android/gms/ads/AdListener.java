// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads;

/**
 * Ad events; every method does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
