package com.cyletec.framework.ads.nativead.renderers;

/**
 * Outcome of showing a native ad.
 */
public interface NativeAdRendererCallback {

    /**
     * The AdMob caller does nothing here, because the ad is already in the frame.
     */
    void onNativeAdRendered();

    void onNativeAdFailedToRender();
}
