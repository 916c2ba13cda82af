// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Full-screen ad. A load reports onAdLoaded on the main looper; showing a loaded ad reports
 * onAdOpened and then onAdClosed, and uses the ad up.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Interstitial load " + adUnitId + " " + request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Does nothing, as the real SDK does, when no ad is loaded.
     */
    public void show() {
        if (!loaded) {
            Log.w("Ads", "Interstitial " + adUnitId + " not loaded; not shown");
            return;
        }
        loaded = false;
        Log.i("Ads", "Interstitial show " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                    // Closed follows opened at once, unlike the SDK, where onAdClosed waits until
                    // the user dismisses the ad.
                    adListener.onAdClosed();
                }
            }
        });
    }
}
