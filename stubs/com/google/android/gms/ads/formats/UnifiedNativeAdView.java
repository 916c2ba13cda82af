// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container that an app fills with its own views and registers as the ad's asset views.
 */
public class UnifiedNativeAdView extends FrameLayout {

    private View headlineView;
    private View callToActionView;
    private View bodyView;
    private View iconView;
    private MediaView mediaView;
    private View starRatingView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    /**
     * Attaches the ad once its asset views are registered.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        // Only logs, unlike the SDK, which registers the asset views for clicks and impressions.
        Log.d("Ads", "Native ad " + ad + " shown; headline view " + headlineView + ", call to action "
                + callToActionView + ", body " + bodyView + ", media " + mediaView);
    }
}
