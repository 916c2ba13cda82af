/*
 * Shows interstitial ads in a fragment, trying each ad network from the ad settings in turn, with
 * getInterstitialUnitId matched to that network list by the same index. onCreate starts the first
 * load when interstitials are on. The network's callbacks then either mark the ad as ready, or
 * move index to the next network and set allAdLoadingFinished after the last one fails.
 * showInterstitial reads these flags to show the ad at once, go straight to showNextScreen, or
 * show a progress dialog and let the callbacks finish. Closing the ad starts a new load before
 * moving on.
 */
package com.cyletec.framework.ui.fragments

import android.app.ProgressDialog
import android.os.Bundle

import com.cyletec.framework.R
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.interstitial.AdmobInterstitial
import com.cyletec.framework.ads.interstitial.FacebookInterstitial
import com.cyletec.framework.ads.interstitial.InterstitialCallback
import com.cyletec.framework.ads.interstitial.InterstitialInterface

abstract class InterstitialBaseFragment : BaseFragment(),
    InterstitialCallback {

    /**
     * facility methods to init interstitial ads
     */
    private lateinit var interstitial: InterstitialInterface
    protected var isInterstitialAdLoaded = false
    protected var showInterstitialWhenLoaded = false
    private var dialog: ProgressDialog? = null
    /**
     * Position in both the network list and the unit id array, so the unit id array must be at
     * least as long as the part of the network list that is reached; it is set back to 0 after a
     * successful load or after every network has failed.
     */
    private var index = 0
    /**
     * Set once every network has failed; showInterstitial then goes straight to showNextScreen a
     * single time and clears it.
     */
    private var allAdLoadingFinished = false

    protected abstract fun getInterstitialUnitId(): Array<String>

    protected abstract fun isInterstitialActivated(): Boolean

    abstract fun showNextScreen()

    protected abstract fun getChildDirectedInterstitial(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isInterstitialActivated()) {
            initInterstitial()
        }
    }

    protected fun initInterstitial() {

        isInterstitialAdLoaded = false
        // After a failure the next network is already assigned here, so this call only starts its
        // load.
        if (!::interstitial.isInitialized) {
            getNextAdNetworkInterstitial()
        }
        // With no known network code among the settings, no interstitial is built.
        if (::interstitial.isInitialized) {
            interstitial.initInterstitial(getChildDirectedInterstitial())
        }
    }

    protected fun showInterstitial() {
        showInterstitialWhenLoaded = false
        if (isInterstitialActivated()) {
            if (isInterstitialAdLoaded) {
                interstitial.showInterstitial()
                isInterstitialAdLoaded = false
            } else if (allAdLoadingFinished) {
                allAdLoadingFinished = false
                showNextScreen()
            } else {
                // No ad is ready and loading is still under way: the dialog stays until
                // onInterstitialAdLoaded shows the ad or the last failure calls showNextScreen.
                showInterstitialLoading()
                showInterstitialWhenLoaded = true
            }
        } else {
            showNextScreen()
        }
    }

    fun showInterstitialLoading() {
        dialog = ProgressDialog.show(activity, "", getString(R.string.loading_splash), true)
    }

    fun hideInterstitialLoading() {
        if (isAdded && !isRemoving) {
            dialog?.dismiss()
        }
    }

    private fun getNextAdNetworkInterstitial() {
        val adsNetworks = AdsHelper.getAdParams(activity).adsNetwork
        // With the list [FACEBOOK_NETWORK, ADMOB_NETWORK], index 1 builds an AdmobInterstitial
        // with unit id [1]; an unknown code counts as a failed load.
        when (adsNetworks[index]) {
            AdsHelper.FACEBOOK_NETWORK -> {
                interstitial = FacebookInterstitial(
                    activity,
                    getInterstitialUnitId()[index], this
                )
            }
            AdsHelper.ADMOB_NETWORK -> {
                interstitial = AdmobInterstitial(
                    activity,
                    getInterstitialUnitId()[index], this
                )
            }
            else -> onInterstitialAdFailedToLoad()
        }
    }

    override fun onInterstitialAdFailedToLoad() {
        index++
        val adsNetworks = AdsHelper.getAdParams(activity).adsNetwork
        if (adsNetworks.size > index) {
            getNextAdNetworkInterstitial()
            // An unknown code has already gone on from there, and index is back at 0 once the
            // networks ran out.
            if (index > 0) {
                initInterstitial()
            }
        } else {
            hideInterstitialLoading()
            index = 0
            allAdLoadingFinished = true
            if (showInterstitialWhenLoaded) {
                showInterstitialWhenLoaded = false
                showNextScreen()
            }
        }
    }


    override fun onInterstitialAdLoaded() {
        // Resetting index means a later failure counts from the start of the network list again.
        index = 0
        hideInterstitialLoading()
        isInterstitialAdLoaded = true
        if (showInterstitialWhenLoaded) {
            showInterstitialWhenLoaded = false
            interstitial.showInterstitial()
        }
    }

    /**
     * The same network object loads again, so the next showInterstitial can find an ad ready.
     */
    override fun onInterstitialClosed() {
        initInterstitial()
        showNextScreen()
    }
}
