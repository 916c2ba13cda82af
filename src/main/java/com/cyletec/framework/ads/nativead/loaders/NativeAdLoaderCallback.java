package com.cyletec.framework.ads.nativead.loaders;

import com.cyletec.framework.ads.models.NativeAdModel;

import java.util.ArrayList;

/**
 * Results of a NativeAdLoader: one ad, a batch of ads, or a failure.
 */
public interface NativeAdLoaderCallback {

    /**
     * NativeAdsLoader counts ads only through this method; it ignores batches sent to
     * onNativeAdsLoaded.
     */
    void onNativeAdLoaded(NativeAdModel nativeAdModel);

    void onNativeAdsLoaded(ArrayList<NativeAdModel> nativeAdModels);

    void onNativeAdFailedToLoad();
}
