/*
 * Shows an AdMob unified native ad inside a FrameLayout supplied by the caller. renderAd inflates
 * a UnifiedNativeAdView wrapper, and displayUnifiedNativeAd inflates the caller's layout into it.
 * It then fills whichever asset views that layout contains and registers them with the wrapper
 * before attaching the ad. Only when binding returns true does the wrapper replace the container's
 * contents. A missing container or ad, or any exception while binding, is reported through
 * onNativeAdFailedToRender.
 */
package com.cyletec.framework.ads.nativead.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.cyletec.framework.R;

public class AdmobNativeAdRenderer extends NativeAdRenderer {

    private UnifiedNativeAd unifiedNativeAd;

    public AdmobNativeAdRenderer(UnifiedNativeAd unifiedNativeAd, Context context, FrameLayout frameLayout, LayoutInflater layoutInflater, int adLayoutResourceId, NativeAdRendererCallback callback) {

        super(frameLayout, context, layoutInflater, adLayoutResourceId, callback);
        this.unifiedNativeAd = unifiedNativeAd;
    }

    public void renderAd() {

        if ((frameLayout != null) && (unifiedNativeAd != null)) {
            // The wrapper view is inflated without a parent; the container is only filled after
            // binding succeeds, so a failed bind leaves it emptied by the catch block below.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) layoutInflater.inflate(R.layout.ad_unified, null);
            if (displayUnifiedNativeAd(adView, unifiedNativeAd)) {
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        } else {
            if (callback != null) {
                callback.onNativeAdFailedToRender();
            }
        }
    }

    private boolean displayUnifiedNativeAd(UnifiedNativeAdView adView, UnifiedNativeAd unifiedNativeAd) {

        try {

            // The caller's layout is nested inside the wrapper, so each findViewById below
            // searches it through adView. A layout without a given id simply leaves that asset
            // unbound.
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(adLayoutResourceId, null);
            adView.addView(viewGroup);

            TextView titleView = adView.findViewById(R.id.native_ad_title);
            if (titleView != null) {

                titleView.setText(unifiedNativeAd.getHeadline());
                adView.setHeadlineView(titleView);
            }

            Button callToActionBtn = adView.findViewById(R.id.native_ad_call_to_action);
            if (callToActionBtn != null) {

                callToActionBtn.setText(unifiedNativeAd.getCallToAction());
                adView.setCallToActionView(callToActionBtn);
            }

            TextView descriptionView = adView.findViewById(R.id.native_ad_body);
            if (descriptionView != null) {

                descriptionView.setText(unifiedNativeAd.getBody());
                adView.setBodyView(descriptionView);
            }

            ImageView iconView = adView.findViewById(R.id.native_ad_icon);
            MediaView mediaView = adView.findViewById(R.id.native_admob_media_view);
            // The icon and the media view are alternatives. When the layout has an icon view, an
            // ad without an icon hides the icon and shows and registers the media view. An ad with
            // an icon shows the icon and hides the media view without registering it. With no icon
            // view, the media view is shown whenever it is present.
            if (iconView != null) {

                adView.setIconView(iconView);
                if (unifiedNativeAd.getIcon() == null) {

                    iconView.setVisibility(View.GONE);
                    if (mediaView != null) {

                        mediaView.setVisibility(View.VISIBLE);
                        adView.setMediaView(mediaView);
                    }
                } else {

                    iconView.setVisibility(View.VISIBLE);
                    if (mediaView != null) {

                        mediaView.setVisibility(View.GONE);
                    }
                    ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                }
            } else if (mediaView != null) {

                mediaView.setVisibility(View.VISIBLE);
                adView.setMediaView(mediaView);
            }

            RatingBar ratingBar = adView.findViewById(R.id.native_rating_bar);
            if (ratingBar != null) {

                adView.setStarRatingView(ratingBar);
                // A missing rating makes the bar INVISIBLE rather than GONE, so it still keeps its
                // space in the layout.
                if (unifiedNativeAd.getStarRating() == null) {

                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {

                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }

            // A layout shared with the Facebook renderer may hold that renderer's media and icon
            // views, so they are hidden here. An error while hiding them is logged without failing
            // the render.
            try {

                View fbMediaView = adView.findViewById(R.id.native_fb_media_view);
                if (fbMediaView != null) {
                    fbMediaView.setVisibility(View.GONE);
                }

                View fbAdIconView = adView.findViewById(R.id.native_fb_ad_icon_view);
                if (fbAdIconView != null) {
                    fbAdIconView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // setNativeAd comes after every asset view has been registered with the wrapper, so
            // the SDK receives the complete set of views.
            adView.setNativeAd(unifiedNativeAd);
            return true;

        } catch (Exception e) {

            // Any exception while binding ends here, for example a ClassCastException when a view
            // found by id has a different type than the one declared.
            e.printStackTrace();
            frameLayout.removeAllViews();
            if (callback != null) {
                callback.onNativeAdFailedToRender();
            }
            return false;
        }
    }
}
