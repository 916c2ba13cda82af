package com.cyletec.framework.ui

import android.app.ProgressDialog
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.cyletec.framework.R
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.interstitial.AdmobInterstitial
import com.cyletec.framework.ads.interstitial.FacebookInterstitial
import com.cyletec.framework.ads.interstitial.InterstitialCallback
import com.cyletec.framework.ads.interstitial.InterstitialInterface

/**
 * Base class for all activities with banner and/or interstitial
 * ads to facilitate implementation
 */
abstract class InterstitialBannerActivity : BannerActivity(), InterstitialCallback {

    

    /**
     * facility methods to init interstitial ads
     * if only banner are used this class can be ignored and
     * [BannerActivity] can be used instead
     */
    private lateinit var interstitial: InterstitialInterface
    protected var isInterstitialAdLoaded = false
    protected var showInterstitialWhenLoaded = false
    private var dialog: ProgressDialog? = null
    private var index = 0
    private var allAdLoadingFinished = false

    protected abstract fun getInterstitialUnitId(): Array<String>

    protected abstract fun isInterstitialActivated(): Boolean

    protected abstract fun getChildDirectedInterstitial(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate so an ad may already be ready by the time showInterstitial is
        // called.
        if (isInterstitialActivated()){
            initInterstitial()
        }
    }

    protected fun initInterstitial() {

        isInterstitialAdLoaded = false
        // The network is chosen only once; later calls reload from the same network until a
        // failure advances index.
        if (!::interstitial.isInitialized){
            getNextAdNetworkInterstitial()
        }
        // With no known network code among the settings, no interstitial is built.
        if (::interstitial.isInitialized) {
            interstitial.initInterstitial(getChildDirectedInterstitial())
        }
    }

    /**
     * method to show interstitial
     * deal with cases when ads are not loaded yet and call
     * showNextScreen method @see [showNextScreen]
     */
    protected fun showInterstitial() {

        // Clears any earlier pending request so a stale flag cannot show an ad later.
        showInterstitialWhenLoaded = false
        if (isInterstitialActivated()) {
            if (isInterstitialAdLoaded) {
                interstitial.showInterstitial()
                isInterstitialAdLoaded = false
            } else if (allAdLoadingFinished) {
                allAdLoadingFinished = false
                showNextScreen()
            } else {
                showInterstitialLoading()
                showInterstitialWhenLoaded = true
            }
        } else {
            showNextScreen()
        }
    }

    /**
     * abstract method to show the next screen and finish this one
     * this method will be called when the ad is closed by the user
     * or when the ad fail to load
     */
    abstract fun showNextScreen()
    
    /**
     * Progress dialog to show the loading screen
     */
    fun showInterstitialLoading() {
        dialog = ProgressDialog.show(this, "", getString(R.string.loading_splash), true)
    }

    fun hideInterstitialLoading() {
        // Dismissing a dialog whose activity is finishing or destroyed can throw, so it is skipped
        // then; onDestroy dismisses it instead.
        if (!this.isDestroyed && !this.isFinishing){
            dialog?.dismiss()
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    private fun getNextAdNetworkInterstitial() {
        val adsNetworks = AdsHelper.getAdParams(this).adsNetwork
        when (adsNetworks[index]) {
            AdsHelper.FACEBOOK_NETWORK -> {
                interstitial = FacebookInterstitial(this,
                    getInterstitialUnitId()[index], this)
            }
            AdsHelper.ADMOB_NETWORK -> {
                interstitial = AdmobInterstitial(this,
                    getInterstitialUnitId()[index], this)
            }
            else -> onInterstitialAdFailedToLoad()
        }
    }

    override fun onInterstitialAdFailedToLoad() {
        // Moves to the next network. For example, with networks [2, 1], a Facebook failure makes
        // index 1 and AdMob is tried.
        index++
        val adsNetworks = AdsHelper.getAdParams(this).adsNetwork
        if (adsNetworks.size > index) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("load", "error - load next network")
            firebaseAnalytics.logEvent(INTERSTITIAL_LOAD_EVENT, bundle)
            getNextAdNetworkInterstitial()
            // Replaces the current interstitial before reloading, since initInterstitial only
            // picks a network when none is set. An unknown code has already gone on from there,
            // and index is back at 0 once the networks ran out.
            if (index > 0) {
                initInterstitial()
            }
        } else {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("load", "error")
            firebaseAnalytics.logEvent(INTERSTITIAL_LOAD_EVENT, bundle)
            hideInterstitialLoading()
            // Resets index so the next round starts from the first network, while interstitial
            // stays on the last one tried.
            index = 0
            allAdLoadingFinished = true
            if (showInterstitialWhenLoaded) {
                showInterstitialWhenLoaded = false
                showNextScreen()
            }
        }
    }


    override fun onInterstitialAdLoaded() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("load", "success")
        firebaseAnalytics.logEvent(INTERSTITIAL_LOAD_EVENT, bundle)

        // A success resets the fallback position.
        index = 0
        hideInterstitialLoading()
        isInterstitialAdLoaded = true
        if (showInterstitialWhenLoaded) {
            showInterstitialWhenLoaded = false
            // Shows at once only if showInterstitial asked for it while the ad was still loading.
            interstitial.showInterstitial()
        }
    }

    override fun onInterstitialClosed() {
        // Starts loading the next ad before leaving, so a later showInterstitial finds one ready.
        initInterstitial()
        showNextScreen()
    }

    companion object {
        const val INTERSTITIAL_LOAD_EVENT = "interstitial_load"
    }
}
