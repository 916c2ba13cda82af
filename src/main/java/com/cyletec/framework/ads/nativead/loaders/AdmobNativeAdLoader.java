/*
 * Requests one AdMob unified native ad for a unit id and reports the result through the inherited
 * callback. A loaded ad is wrapped in a NativeAdModel and passed to onNativeAdLoaded. An SDK
 * failure or an empty unit id goes to onNativeAdFailedToLoad instead. The childDirected flag tags
 * the request for child-directed treatment, and when it is true it also adds the child-directed
 * extra to the AdMob adapter bundle. Each call builds a new AdLoader, so the same instance can
 * request again.
 */
package com.cyletec.framework.ads.nativead.loaders;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.NativeAdModel;

public class AdmobNativeAdLoader extends NativeAdLoader {

    public AdmobNativeAdLoader(Context context, String nativeAdId, NativeAdLoaderCallback callback) {
        super(context, nativeAdId);
        this.callback = callback;
    }

    public void loadAd(boolean childDirected) {

        // An empty unit id skips the SDK and reports failure at once, so a caller walking several
        // networks moves straight on to the next one.
        if (nativeAdId.length() > 0) {

            final AdLoader.Builder builder = new AdLoader.Builder(context, nativeAdId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    if (callback != null) {

                        callback.onNativeAdLoaded(new NativeAdModel(unifiedNativeAd));
                    }
                }
            });

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int error) {
                    Log.e(AdmobNativeAdLoader.class.getSimpleName(), "Failed to load native ad: " + error);
                    if (callback != null) {
                        callback.onNativeAdFailedToLoad();
                    }
                }
            };

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .build();

            // The listener and options must be on the builder before it is built below, because
            // the AdLoader only keeps what the builder held at build time.
            builder.withAdListener(adListener).withNativeAdOptions(adOptions);

            // The bundle is attached even when it is empty; only a child-directed request puts the
            // extra key into it.
            Bundle extras = new Bundle();
            if (childDirected) {
                extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE);
            }

            AdLoader adLoader = builder.build();

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .tagForChildDirectedTreatment(childDirected)
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            adLoader.loadAd(adRequest);

        } else {
            if (callback != null) {
                callback.onNativeAdFailedToLoad();
            }
        }
    }
}
