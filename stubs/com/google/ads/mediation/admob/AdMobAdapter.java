// Stand-in for the AdMob mediation adapter class of the Google Mobile Ads SDK, which is not on
// Maven Central; the app only uses it as the key of its network extras.
package com.google.ads.mediation.admob;

/**
 * Key class for AdMob network extras.
 */
public final class AdMobAdapter {
}
