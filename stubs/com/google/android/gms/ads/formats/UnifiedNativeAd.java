// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads.formats;

/**
 * A loaded native ad. The stand-in's ads carry no assets, so every getter returns null.
 */
public class UnifiedNativeAd extends NativeAd {

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
