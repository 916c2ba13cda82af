/*
 * Stores one AdParams object as JSON in a private shared-preferences file and answers ad questions
 * from it. saveAdsParams writes the object, and every other method goes through getAdParams, which
 * parses the stored JSON again on each call, so answers follow the latest save with no cache.
 * getAdUnitId turns the configured network list into one id per network, in list order.
 */
package com.cyletec.framework.ads

import android.content.Context
import com.google.gson.Gson
import com.cyletec.framework.ads.models.AdParams

class AdsHelper {

    companion object {

        const val PREFERENCE_FILE = "admob_preference"

        /**
         * Codes matched against entries of adsNetwork in getAdUnitId; an entry with any other code
         * keeps its "n = i" text.
         */
        const val ADMOB_NETWORK = 1
        const val FACEBOOK_NETWORK = 2

        /**
         * AdmobBanner puts this key and value into the AdMob network-extras bundle when a banner
         * is child-directed.
         */
        const val ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA = "max_ad_content_rating"
        const val ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE = "PG"
        private const val AD_PARAMS = "ad_params"

        fun saveAdsParams(context: Context, adParams: AdParams) {
            val editor = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
            editor.putString(AD_PARAMS, Gson().toJson(adParams))
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a getAdParams call right after this sees the new values.
            editor.apply()
        }

        fun getAdParams(context: Context): AdParams {
            val adParams = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getString(AD_PARAMS, null)
            // Nothing saved (null) and an empty string both fall through to the fallback below.
            if (!adParams.isNullOrEmpty()) {
                return Gson().fromJson(adParams, AdParams::class.java)
            }
            // The fallback has an empty network list and false for both boolean arguments, so
            // showAds answers false and getAdUnitId returns an empty array.
            return AdParams(intArrayOf(), false, false, hashMapOf("" to false), hashMapOf("" to 1), hashMapOf("" to ""), hashMapOf(""
                    to ""))
        }

        fun showAds(context: Context): Boolean {
            return getAdParams(context).showAds
        }

        fun isChildDirected(context: Context): Boolean {
            return getAdParams(context).childDirected
        }

        fun showInterstitial(context: Context, showInterstitialKey: String): Boolean {
            // Reads and parses the preferences twice. The result is true only when ads are on and
            // the key maps to true, so a missing key gives false.
            if (getAdParams(context).showAds) {
                val showInterstitialMap = getAdParams(context).showInterstitials
                if (showInterstitialMap[showInterstitialKey] != null && showInterstitialMap[showInterstitialKey]!!) {
                    return true
                }
            }
            return false
        }

        fun getInterstitialConst(context: Context, interstitialConstKey: String): Int {
            if (getAdParams(context).showAds) {
                val showConstsMap = getAdParams(context).showConsts
                // Only a positive stored count is returned; a missing, zero or negative value, or
                // ads switched off, gives 1. For example, showConsts {"level" to 3} gives 3 for
                // "level", and {"level" to 0} gives 1.
                if (showConstsMap[interstitialConstKey] != null && showConstsMap[interstitialConstKey]!! > 0) {
                    return showConstsMap[interstitialConstKey]!!
                }
            }
            return 1
        }

        fun getAdUnitId(context: Context, adUnitKey: String, debug: Boolean): Array<String> {
            val adParams = getAdParams(context)
            // One slot per configured network, prefilled with "n = 0", "n = 1" and so on.
            val adsIds: Array<String> = Array(adParams.adsNetwork.size) { "" }
            for (i in adsIds.indices) {
                adsIds[i] = "n = $i"
            }
            // With ads off the result is an empty array, not one slot per network.
            if (adParams.showAds) {
                adParams.adsNetwork.forEachIndexed { position, adsNetwork ->
                    if (adsNetwork == ADMOB_NETWORK) {
                        // Debug builds use Google's sample ad units for known ad formats
                        if (debug) {
                            // The checks are case-sensitive and run in this order, so a key
                            // containing both "Interstitial" and "Banner" gets the interstitial
                            // id. Example: networks [1, 2], key "HomeBanner" and debug false give
                            // [the admob id for "HomeBanner" or "", the facebook id or ""].
                            if (adUnitKey.contains("Interstitial")) {
                                adsIds[position] = "ca-app-pub-3940256099942544/1033173712"
                            } else if (adUnitKey.contains("Banner")) {
                                adsIds[position] = "ca-app-pub-3940256099942544/6300978111"
                            } else if (adUnitKey.contains("Native")) {
                                adsIds[position] = "ca-app-pub-3940256099942544/2247696110"
                            } else {
                                // A missing key gives an empty id, which callers' isEmpty checks
                                // treat as a failed network.
                                adsIds[position] = adParams.admob[adUnitKey] ?: ""
                            }
                        } else {
                            adsIds[position] = adParams.admob[adUnitKey] ?: ""
                        }
                    } else if (adsNetwork == FACEBOOK_NETWORK) {
                        // Facebook slots ignore the debug flag and always read the stored map.
                        adsIds[position] = adParams.facebook[adUnitKey] ?: ""
                    }
                }
            } else {
                return arrayOf()
            }
            return adsIds
        }

    }
}
