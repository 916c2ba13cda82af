// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native ad loader. Each requested ad is delivered in its own main-looper message, and
 * isLoading() turns false just before the last one is delivered.
 */
public class AdLoader {

    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onAdLoaded;
    private volatile int pending;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onAdLoaded = builder.onAdLoaded;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int count) {
        Log.i("Ads", "Native load of " + count + " ad(s) " + adUnitId + " " + request);
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (this) {
            pending += count;
        }
        for (int i = 0; i < count; i++) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (AdLoader.this) {
                        pending--;
                    }
                    if (onAdLoaded != null) {
                        onAdLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                    }
                }
            });
        }
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {

        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onAdLoaded;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            onAdLoaded = listener;
            return this;
        }

        /**
         * Kept for the API only: loads never fail, so the listener is never called.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
