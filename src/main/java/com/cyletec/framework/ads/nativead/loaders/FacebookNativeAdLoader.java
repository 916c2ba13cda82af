/*
 * Produces Facebook native ad models in two ways. loadFakeAd reports a model built from the unit
 * id without any network request. loadAd requests a real NativeAd through the Facebook SDK and
 * retries on error. loadCount is shared across those retries and is reset on success, on final
 * failure and at the start of loadFakeAd. A child-directed request or an empty unit id fails at
 * once through the callback.
 */
package com.cyletec.framework.ads.nativead.loaders;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.cyletec.framework.ads.models.NativeAdModel;

public class FacebookNativeAdLoader extends NativeAdLoader {

    public static final int LOAD_MAX = 3;
    private int loadCount;

    public FacebookNativeAdLoader(Context context, String nativeAdId, NativeAdLoaderCallback callback) {
        super(context, nativeAdId);
        this.callback = callback;
        loadCount = 0;
    }

    public void loadFakeAd() {

        loadCount = 0;
        if (nativeAdId.length() > 0) {

            if (callback != null) {
                callback.onNativeAdLoaded(new NativeAdModel(true, nativeAdId));
            }
        } else {
            if (callback != null) {
                callback.onNativeAdFailedToLoad();
            }
        }
    }

    public void loadAd(final boolean childDirected) {

        if ((nativeAdId.length() > 0) && !childDirected) {

            // Each attempt, including every retry, builds a new NativeAd with its own listener.
            final NativeAd nativeAd = new NativeAd(context, nativeAdId);
            nativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onAdLoaded(Ad arg0) {

                    loadCount = 0;
                    if (callback != null) {

                        callback.onNativeAdLoaded(new NativeAdModel(nativeAd));
                    }
                }

                @Override
                public void onAdClicked(Ad arg0) {
                }

                @Override
                public void onError(Ad arg0, AdError error) {

                    Log.e(FacebookNativeAdLoader.class.getSimpleName(), "Failed to load facebook native ad: " + error.getErrorMessage() + " retryCount = " + loadCount);
                    // loadCount is raised before each request, so up to three attempts are made.
                    // Errors seen at counts 1 and 2 retry, and at count 3 the failure is reported.
                    if (loadCount < LOAD_MAX) {
                        loadAd(childDirected);
                    } else {
                        // The count starts again for the next loadAd call.
                        loadCount = 0;
                        if (callback != null) {
                            callback.onNativeAdFailedToLoad();
                        }
                    }
                }

                @Override
                public void onLoggingImpression(Ad arg0) {
                }

                @Override
                public void onMediaDownloaded(Ad arg0) {
                }
            });

            // Incremented before the request, so the error handler sees how many attempts have
            // already been made.
            loadCount++;
            nativeAd.loadAd();
        } else {
            if (callback != null) {
                callback.onNativeAdFailedToLoad();
            }
        }
    }
}
