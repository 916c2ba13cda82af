// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Banner view. It stays empty; a load reports onAdLoaded on the main looper unless the view was
 * destroyed first.
 */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the SDK, which throws IllegalStateException when the ad size or ad unit id is
        // unset, this loads regardless.
        Log.i("Ads", "Banner load " + adUnitId + " (" + adSize + ") " + request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void resume() {
        Log.d("Ads", "Banner resume " + adUnitId);
    }

    public void pause() {
        Log.d("Ads", "Banner pause " + adUnitId);
    }

    public void destroy() {
        destroyed = true;
        Log.d("Ads", "Banner destroy " + adUnitId);
    }
}
