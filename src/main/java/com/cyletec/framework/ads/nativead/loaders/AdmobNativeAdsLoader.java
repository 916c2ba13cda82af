/*
 * Requests a batch of up to numberOfAdsToLoad AdMob unified native ads with a single
 * AdLoader.loadAds call and delivers them together. Each arriving ad is added to a list that
 * loadAd resets. The callback fires only once the AdLoader reports it is no longer loading: with
 * the collected list if any ad arrived, otherwise with onNativeAdFailedToLoad. Both listeners read
 * the adLoader field, which is why the built loader is stored rather than kept local.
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

import java.util.ArrayList;

public class AdmobNativeAdsLoader extends NativeAdLoader {

    /**
     * Assigned from build() before loadAds starts, so it is already set when the SDK calls either
     * listener.
     */
    private AdLoader adLoader;
    private int numberOfAdsToLoad;
    private ArrayList<NativeAdModel> nativeAdModels;

    public AdmobNativeAdsLoader(Context context, String nativeAdId, int numberOfAdsToLoad, NativeAdLoaderCallback callback) {
        super(context, nativeAdId);
        this.callback = callback;
        this.numberOfAdsToLoad = numberOfAdsToLoad;
    }

    public void loadAd(boolean childDirected) {

        // A fresh list on each call keeps ads from an earlier batch out of the next result.
        nativeAdModels = new ArrayList<>();
        if (nativeAdId.length() > 0) {

            Log.d(AdmobNativeAdsLoader.class.getSimpleName(), "native ad id = " + nativeAdId);
            AdLoader.Builder builder = new AdLoader.Builder(context, nativeAdId);
            adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                    Log.d(AdmobNativeAdsLoader.class.getSimpleName(), "onUnifiedNativeAdLoaded");

                    nativeAdModels.add(new NativeAdModel(unifiedNativeAd));
                    // While the batch is still loading, an ad is only stored. For example, with
                    // three requested, if isLoading() is true for the first two ads and false for
                    // the third, all three are delivered in one callback.
                    if ((adLoader != null) && !adLoader.isLoading()) {
                        if (callback != null) {
                            callback.onNativeAdsLoaded(nativeAdModels);
                        }
                    }
                }
            }).withAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int error) {
                    Log.e(AdmobNativeAdsLoader.class.getSimpleName(), "Failed to load native ad: " + error);
                    // A failure that ends the batch hands on the ads that did load, or reports
                    // the failure when none did.
                    if ((adLoader != null) && !adLoader.isLoading() && (callback != null)) {
                        if (nativeAdModels.isEmpty()) {
                            callback.onNativeAdFailedToLoad();
                        } else {
                            callback.onNativeAdsLoaded(nativeAdModels);
                        }
                    }
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

            Bundle extras = new Bundle();
            if (childDirected) {
                extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE);
            }

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .tagForChildDirectedTreatment(childDirected)
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            // The second argument asks the SDK for that many ads in a single request.
            adLoader.loadAds(adRequest, numberOfAdsToLoad);
        } else {
            if (callback != null) {
                callback.onNativeAdFailedToLoad();
            }
        }
    }
}
