package com.cyletec.framework.ads.nativead;

/**
 * Outcome of loading and showing one native ad.
 */
public interface NativeAdCallback {

    void onNativeAdLoaded();

    /**
     * Also called when the ad loaded but could not be rendered.
     */
    void onNativeAdFailedToLoad();
}
