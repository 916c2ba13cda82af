/*
 * Follows the same flow as the AdMob banner, but with a Facebook AdView of fixed 50dp height.
 * Child-directed banners are never built: initAdView hides the placeholder and fires no callback.
 * pause and resume do nothing, and destroy acts only on a built view.
 */
package com.cyletec.framework.ads.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.cyletec.framework.ads.AdsHelper

class FacebookBanner(private val context: Context,
                     private val adPlaceholderView: ViewGroup,
                     private val adUnitId: String,
                     override val bannerCallback: AbstractBanner.BannerCallback,
                     private val childDirected: Boolean) : AbstractBanner() {

    protected lateinit var adView: com.facebook.ads.AdView

    init {
        if (AdsHelper.showAds(context)) {
            // The empty-id check runs before the child-directed one, so an empty id reports a
            // failure even for a child-directed banner.
            if (adUnitId.isEmpty()) {
                bannerCallback.onBannerAdFailedToLoad()
            } else {
                initAdView()
            }
        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    override fun initAdView() {
        // Child-directed requests take the else branch, where the placeholder is hidden and
        // bannerCallback hears nothing.
        if (AdsHelper.showAds(context) && !adUnitId.isEmpty() && !childDirected) {
            adView = com.facebook.ads.AdView(context, adUnitId, AdSize.BANNER_HEIGHT_50)
            adPlaceholderView.addView(adView)
            adView.setAdListener(object : AdListener {
                override fun onError(ad: Ad?, adError: AdError?) {
                    bannerCallback.onBannerAdFailedToLoad()
                }

                override fun onAdLoaded(ad: Ad?) {
                    bannerCallback.onBannerAdLoaded()

                }

                // Clicks and impressions are not passed on.
                override fun onAdClicked(ad: Ad?) {}

                override fun onLoggingImpression(ad: Ad?) {}

            })
            adView.loadAd()
        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    /**
     * Left empty; only destroy touches the view.
     */
    override fun resume() {

    }

    override fun destroy() {
        // When childDirected was true, adView was never assigned, and the isInitialized check
        // skips the destroy call; a settings change saved after creation does not.
        if (this::adView.isInitialized) {
            adView.destroy()
        }
    }

    override fun pause() {

    }

}
