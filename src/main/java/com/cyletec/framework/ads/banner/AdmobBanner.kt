/*
 * Wraps an AdMob AdView in the given placeholder and reports load results through bannerCallback.
 * Construction picks the path: with ads off it hides the placeholder, with an empty id it reports
 * a failure at once, and otherwise initAdView builds the view, adds it and starts loading. The
 * lifecycle methods reach adView only after it was built, so they do nothing on the first two
 * paths.
 */
package com.cyletec.framework.ads.banner

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.cyletec.framework.ads.AdsHelper

class AdmobBanner(private val context: Context,
                  private val adPlaceholderView: ViewGroup,
                  private val adUnitId: String,
                  override val bannerCallback: AbstractBanner.BannerCallback,
                  private val childDirected: Boolean) : AbstractBanner() {

    /**
     * Assigned only in initAdView, and every use below is guarded by an isInitialized check.
     */
    protected lateinit var adView: AdView

    init {
        if (AdsHelper.showAds(context)) {
            if (adUnitId.isEmpty())
                // No view is added on this path, and the placeholder keeps its visibility.
                bannerCallback.onBannerAdFailedToLoad()
            else
                initAdView()
        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    override fun initAdView() {
        // Repeats the constructor's checks, so a direct call with ads off or no id hides the
        // placeholder instead of loading.
        if (AdsHelper.showAds(context) && !adUnitId.isEmpty()) {
            adView = AdView(context)
            adView.adUnitId = adUnitId
            adView.adSize = AdSize.SMART_BANNER
            adPlaceholderView.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // The max-rating extra is added only for child-directed banners; otherwise an empty
            // bundle is passed.
            var bundle = Bundle()
            if (childDirected) bundle.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper
                    .ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE)
            val adRequest = AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .tagForChildDirectedTreatment(childDirected)
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                    .build()
            // Set before loadAd. Each failure or load is passed on to bannerCallback, and the
            // error code is dropped.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(i: Int) {
                    super.onAdFailedToLoad(i)
                    bannerCallback.onBannerAdFailedToLoad()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    bannerCallback.onBannerAdLoaded()
                }
            }
            adView.loadAd(adRequest)
        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    override fun resume() {
        // showAds is read again on each call, so once ads are switched off, pause and resume stop
        // reaching the view while destroy still does.
        if (AdsHelper.showAds(context) && !adUnitId.isEmpty() && this::adView.isInitialized) {
            adView.resume()
        }
    }

    override fun destroy() {
        // Only whether an adView was built counts here, so a settings change saved after creation
        // still destroys it.
        if (this::adView.isInitialized) {
            adView.destroy()
        }
    }

    override fun pause() {
        if (AdsHelper.showAds(context) && !adUnitId.isEmpty() && this::adView.isInitialized) {
            adView.pause()
        }
    }


}
