package com.cyletec.framework.ads.interstitial

/**
 * Load and close events of an interstitial.
 */
interface InterstitialCallback {

    /**
     * The load events follow initInterstitial; onInterstitialClosed follows a showInterstitial.
     */
    fun onInterstitialAdLoaded()

    fun onInterstitialAdFailedToLoad()

    fun onInterstitialClosed()
}
