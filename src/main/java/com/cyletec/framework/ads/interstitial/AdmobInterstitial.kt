/*
 * Loads an AdMob interstitial for one ad unit and relays its load, failure and close events to an
 * InterstitialCallback. initInterstitial must run before showInterstitial, because it creates the
 * lateinit ad that show uses. When childDirected is true, the request is tagged for child-directed
 * treatment and also carries an AdMob adapter extra.
 */
package com.cyletec.framework.ads.interstitial

import android.content.Context
import android.os.Bundle

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.cyletec.framework.ads.AdsHelper

class AdmobInterstitial(private val context: Context, private val adUnitId: String, private val callback: InterstitialCallback): InterstitialInterface {

    private lateinit var interstitial: InterstitialAd

    override fun initInterstitial(childDirected: Boolean) {
        interstitial = InterstitialAd(context)
        interstitial.adUnitId = adUnitId

        // The bundle is attached to every request, even when empty; it only gains the AdsHelper
        // child-directed extra when childDirected is true.
        val bundle = Bundle()
        if (childDirected) {
            bundle.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE)
        }


        val adRequest = AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .tagForChildDirectedTreatment(childDirected)
                .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                .build()
        interstitial.loadAd(adRequest)

        // Each listener method forwards one SDK event to the callback; the failure error code is
        // not passed on.
        interstitial.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                callback.onInterstitialClosed()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                callback.onInterstitialAdFailedToLoad()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                callback.onInterstitialAdLoaded()
            }
        }
    }

    /**
     * Calling this before initInterstitial throws, because interstitial is lateinit and still
     * unassigned.
     */
    override fun showInterstitial() {
        interstitial.show()
    }

}
