/*
 * Holds the ad configuration: the networks to try in order, the global ad switches, and
 * per-network maps.
 */
package com.cyletec.framework.ads.models

data class AdParams(
    val adsNetwork: IntArray,
    val showAds: Boolean,
    val childDirected: Boolean,
    val showInterstitials: HashMap<String, Boolean>,
    val showConsts: HashMap<String, Int>,
    val admob: HashMap<String, String>,
    val facebook: HashMap<String, String>
)
