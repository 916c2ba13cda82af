package com.cyletec.framework.ads.nativead.list;

import com.cyletec.framework.ads.models.NativeAdModel;

import java.util.ArrayList;

/**
 * Receives the native ads for a list once all of them have loaded.
 */
public interface NativeAdsLoaderCallback {

    /**
     * Empty when every network failed for the first ad.
     */
    void onNativeAdsLoaded(ArrayList<NativeAdModel> nativeAdModels);
}
