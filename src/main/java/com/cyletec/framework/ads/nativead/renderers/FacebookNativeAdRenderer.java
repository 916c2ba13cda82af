/*
 * Shows a Facebook native ad in a FrameLayout supplied by the caller. It clears any earlier view
 * registration, inflates the caller's layout into the container and fills the title, body and
 * call-to-action from the ad. It adds an AdChoices view when the layout has a container for one,
 * then registers the container for interaction. AdMob-only views in a shared layout are hidden. A
 * missing container or ad, or any exception, is reported through onNativeAdFailedToRender, and an
 * exception also empties the container.
 */
package com.cyletec.framework.ads.nativead.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.cyletec.framework.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdRenderer extends NativeAdRenderer {

    public static final int LOAD_MAX = 3;
    private NativeAd facebookNativeAd;

    public FacebookNativeAdRenderer(NativeAd facebookNativeAd, FrameLayout frameLayout, Context context, LayoutInflater layoutInflater, int adLayoutResourceId, NativeAdRendererCallback callback) {

        super(frameLayout, context, layoutInflater, adLayoutResourceId, callback);
        this.facebookNativeAd = facebookNativeAd;
    }

    public void renderAd() {

        if ((frameLayout != null) && (facebookNativeAd != null)) {
            renderAd(facebookNativeAd);
        } else {
            if (callback != null) {
                callback.onNativeAdFailedToRender();
            }
        }
    }

    private void renderAd(NativeAd nativeAd) {

        try {

            if (nativeAd != null) {
                // Unregistering first detaches the ad from any views it was registered with
                // before, so it can be registered with this container below.
                nativeAd.unregisterView();
            }

            // Passing the container as parent with attachToRoot false gives the inflated root its
            // layout params without adding it. The cast requires the layout's root to be a
            // LinearLayout; any other root type ends in the outer catch.
            LinearLayout adView = (LinearLayout) layoutInflater.inflate(adLayoutResourceId, frameLayout, false);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

            if (adView != null && nativeAd != null) {

                // Create native UI using the ad metadata.
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_fb_media_view);
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_fb_ad_icon_view);

                try {

                    View admobMediaView = adView.findViewById(R.id.native_admob_media_view);
                    RatingBar admobRatingBar = adView.findViewById(R.id.native_rating_bar);
                    if (admobMediaView != null) {
                        admobMediaView.setVisibility(View.GONE);
                    }
                    if (admobRatingBar != null) {
                        admobRatingBar.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (nativeAdTitle != null) {
                    // The title view shows the advertiser name, not a headline.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                }

                if (nativeAdBody != null) {
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                }

                if (nativeAdCallToAction != null) {
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                }

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                if (adChoicesContainer != null) {

                    // The AdChoices view goes into the layout's dedicated container, so a layout
                    // without that container shows none.
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                }

                // Only the title and the call-to-action are passed as clickable views; the media
                // and icon views go to registerViewForInteraction as separate arguments.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(frameLayout, nativeAdMedia, nativeAdIcon, clickableViews);
            } else {
                if (callback != null) {
                    callback.onNativeAdFailedToRender();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            frameLayout.removeAllViews();
            if (callback != null) {
                callback.onNativeAdFailedToRender();
            }
        }
    }
}
