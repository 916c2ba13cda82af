/*
 * Wraps one native ad from either Facebook or AdMob, or just a Facebook unit id with a flag, so
 * callers can pass any of them through one type. Each constructor fills only its own fields and
 * leaves the others null or false.
 */
package com.cyletec.framework.ads.models;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * This entity wraps native ads objects from Facebook and AdMob libraries to make possible
 * handle them similarly.
 */
public class NativeAdModel {

    private NativeAd facebookNativeAd;
    private UnifiedNativeAd unifiedNativeAd;
    private String facebookAdUnitId;
    private boolean isFacebookAd;

    public NativeAdModel(NativeAd facebookNativeAd) {
        this.facebookNativeAd = facebookNativeAd;
    }

    public NativeAdModel(UnifiedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

    /**
     * Only this constructor sets isFacebookAd; the other two leave it false even when they hold a
     * Facebook ad.
     */
    public NativeAdModel(boolean isFacebookAd, String facebookAdUnitId) {
        this.isFacebookAd = isFacebookAd;
        this.facebookAdUnitId = facebookAdUnitId;
    }


    public NativeAd getFacebookNativeAd() {
        return facebookNativeAd;
    }

    public UnifiedNativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }

    public String getFacebookAdUnitId() {
        return facebookAdUnitId;
    }

    public boolean isFacebookAd() {
        return isFacebookAd;
    }

}
