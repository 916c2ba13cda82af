/*
 * Chains an AdMob load into an AdMob render. loadAd starts an AdmobNativeAdLoader with this object
 * as its callback, and onNativeAdLoaded hands the loaded ad to a new AdmobNativeAdRenderer that
 * also reports back here. A missing container, an empty unit id, a load failure or a render
 * failure each end in callback.onNativeAdFailedToLoad. A render failure first empties the frame.
 */
package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.ads.nativead.loaders.AdmobNativeAdLoader;
import com.cyletec.framework.ads.nativead.loaders.NativeAdLoaderCallback;
import com.cyletec.framework.ads.nativead.renderers.AdmobNativeAdRenderer;
import com.cyletec.framework.ads.nativead.renderers.NativeAdRendererCallback;

import java.util.ArrayList;

/**
 * AdMob native ad loader and renderer: loads through AdmobNativeAdLoader and shows the ad through
 * AdmobNativeAdRenderer.
 */
public class AdmobNativeAdLoaderAndRenderer extends NativeAdLoaderAndRenderer implements NativeAdLoaderCallback, NativeAdRendererCallback {

    /**
     * May be null; each use checks it first.
     */
    private NativeAdCallback callback;
    /**
     * Layout id that is passed through unchanged to the renderer.
     */
    private int adLayoutResourceId;

    public AdmobNativeAdLoaderAndRenderer(Context context, FrameLayout frameLayout, LayoutInflater layoutInflater, String nativeAdId, int adLayoutResourceId, NativeAdCallback callback) {
        super(frameLayout, context, layoutInflater, nativeAdId);
        this.adLayoutResourceId = adLayoutResourceId;
        this.callback = callback;
    }

    @Override
    public void loadAd(boolean childDirected) {
        // Like the Facebook one: without a container or a unit id the next network is tried at once.
        if (frameLayout != null && nativeAdId.length() > 0) {
            // A new loader is made on each call, and it reports back through this object's
            // NativeAdLoaderCallback methods.
            AdmobNativeAdLoader admobNativeAdLoader = new AdmobNativeAdLoader(context, nativeAdId, this);
            admobNativeAdLoader.loadAd(childDirected);
        } else {
            // Reported synchronously, before loadAd returns.
            onNativeAdFailedToLoad();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAdModel nativeAdModel) {
        // The renderer reports back to onNativeAdRendered or onNativeAdFailedToRender on this
        // object.
        AdmobNativeAdRenderer admobNativeAdRenderer = new AdmobNativeAdRenderer(nativeAdModel.getUnifiedNativeAd(), context,
                frameLayout, layoutInflater, adLayoutResourceId, this);
        admobNativeAdRenderer.renderAd();
    }

    /**
     * A batch result is ignored here; only onNativeAdLoaded leads to a render.
     */
    @Override
    public void onNativeAdsLoaded(ArrayList<NativeAdModel> nativeAds) {
    }

    @Override
    public void onNativeAdFailedToLoad() {
        if (callback != null) {
            callback.onNativeAdFailedToLoad();
        }
    }

    @Override
    public void onNativeAdRendered() {
    }

    @Override
    public void onNativeAdFailedToRender() {
        // frameLayout is not null here, because a render only starts once loadAd has passed its
        // null check. Clearing it drops any partly added ad views before the failure is reported.
        frameLayout.removeAllViews();
        if (callback != null) {
            callback.onNativeAdFailedToLoad();
        }
    }
}
