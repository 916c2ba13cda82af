/*
 * Wraps a Facebook Audience Network interstitial behind the same InterstitialInterface and
 * InterstitialCallback as the AdMob version. For child-directed requests no ad is created, and the
 * callback is told at once that loading failed, so the caller can move on. Otherwise the ad is
 * built, its listener is set, and then it is loaded.
 */
package com.cyletec.framework.ads.interstitial

import android.content.Context

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class FacebookInterstitial(private val context: Context, private val adUnitId: String, private val callback: InterstitialCallback): InterstitialInterface {

    private lateinit var interstitial: InterstitialAd

    override fun initInterstitial(childDirected: Boolean) {
        if (childDirected) {
            callback.onInterstitialAdFailedToLoad()
        } else {
            interstitial = InterstitialAd(context, adUnitId)
            // Only dismissal, error and load reach the callback; clicks, displays and impressions
            // are ignored.
            interstitial.setAdListener(object : InterstitialAdListener {
                override fun onInterstitialDismissed(ad: Ad) {
                    callback.onInterstitialClosed()
                }

                override fun onError(ad: Ad, adError: AdError) {
                    callback.onInterstitialAdFailedToLoad()
                }

                override fun onAdLoaded(ad: Ad) {
                    callback.onInterstitialAdLoaded()
                }

                override fun onAdClicked(ad: Ad) {

                }

                override fun onInterstitialDisplayed(ad: Ad) {

                }

                override fun onLoggingImpression(ad: Ad) {

                }
            })
            // The listener is set before this call, so load and error events are routed to the
            // callback.
            interstitial.loadAd()
        }

    }

    /**
     * If initInterstitial ran with childDirected true, interstitial was never assigned and this
     * call throws.
     */
    override fun showInterstitial() {
        interstitial.show()
    }

}
