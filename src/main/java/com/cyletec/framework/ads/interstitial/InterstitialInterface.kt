package com.cyletec.framework.ads.interstitial

/**
 * An interstitial of one ad network: initInterstitial loads it, showInterstitial shows it once
 * loaded.
 */
interface InterstitialInterface {

    /**
     * childDirected is passed on with the ad request, as the native loaders do.
     */
    fun initInterstitial(childDirected: Boolean)

    fun showInterstitial()
}
