package com.cyletec.framework.ads.banner

/**
 * A banner of one ad network in a placeholder view; it reports its load result to bannerCallback
 * and follows the activity's lifecycle.
 */
abstract class AbstractBanner {

    /**
     * Supplied by each network's banner; it reports the outcome of the load that initAdView
     * starts.
     */
    abstract val bannerCallback: BannerCallback

    /**
     * Creates the network's ad view and starts its load; the outcome goes to bannerCallback.
     */
    abstract fun initAdView()

    abstract fun resume()

    abstract fun pause()

    abstract fun destroy()

    interface BannerCallback {
        fun onBannerAdLoaded()

        fun onBannerAdFailedToLoad()
    }
}
