/*
 * Base activity that fills an adPlaceholder FrameLayout with a banner, falling back through
 * networks in the order given by adParams.adsNetwork. index points into both adsNetwork and
 * bannerUnitId, so a subclass must supply a unit id for every network position that can be
 * reached. Each failure advances index, destroys the current banner and tries the next network,
 * until the list runs out and the placeholder is hidden. Lifecycle methods touch the banner only
 * once it exists.
 */
package com.cyletec.framework.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.cyletec.framework.R
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.banner.AbstractBanner
import com.cyletec.framework.ads.banner.AdmobBanner
import com.cyletec.framework.ads.banner.FacebookBanner
import com.cyletec.framework.ads.models.AdParams

abstract class BannerActivity: BaseActivity(), AbstractBanner.BannerCallback {

    private lateinit var adParams: AdParams
    /**
     * Shared position in adsNetwork and bannerUnitId; it only ever increases.
     */
    private var index = 0
    protected abstract val bannerUnitId: Array<String>
    protected abstract val childDirectedBanner: Boolean
    private lateinit var banner: AbstractBanner


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adParams = AdsHelper.getAdParams(this)

        // A layout without the placeholder gets no banner, so the lifecycle methods skip it
        // through isInitialized.
        if (findViewById<FrameLayout?>(R.id.adPlaceholder) != null) {
            if (adParams.showAds) {
                getNextAdNetworkBanner()
            } else {
                findViewById<FrameLayout>(R.id.adPlaceholder).visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdsHelper.showAds(this) && bannerUnitId.isNotEmpty() && this::banner.isInitialized) {
            banner.resume()
        }
    }

    override fun onPause() {
        if (AdsHelper.showAds(this) && bannerUnitId.isNotEmpty() && this::banner.isInitialized) {
            banner.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // A banner built before the ads were turned off is still destroyed.
        if (this::banner.isInitialized) {
            banner.destroy()
        }
        super.onDestroy()
    }

    override fun onBannerAdLoaded() {
    }

    private fun getNextAdNetworkBanner() {
        // An unrecognised network code is treated as a failure; for example, with networks [ADMOB,
        // unknown, FACEBOOK] and AdMob failing, index 1 reaches else and index 2 builds a
        // FacebookBanner.
        when (adParams.adsNetwork[index]) {
            AdsHelper.FACEBOOK_NETWORK -> {
                banner = FacebookBanner(
                    this,
                    findViewById<FrameLayout>(R.id.adPlaceholder),
                    bannerUnitId[index],
                    this,
                    childDirectedBanner
                )
            }
            AdsHelper.ADMOB_NETWORK -> {
                banner = AdmobBanner(
                    this,
                    findViewById<FrameLayout>(R.id.adPlaceholder),
                    bannerUnitId[index],
                    this,
                    childDirectedBanner
                )
            }
            else -> {
                onBannerAdFailedToLoad()
            }
        }
    }

    override fun onBannerAdFailedToLoad() {
        // index moves first so the size check below decides whether another network remains; with
        // two networks, the second failure makes index 2 and the placeholder is hidden.
        index++
        if (this::banner.isInitialized) {
            banner.destroy()
        }
        if (adParams.adsNetwork.size > index) {
            getNextAdNetworkBanner()
        } else {
            findViewById<FrameLayout>(R.id.adPlaceholder).visibility = View.GONE
        }
    }
}
