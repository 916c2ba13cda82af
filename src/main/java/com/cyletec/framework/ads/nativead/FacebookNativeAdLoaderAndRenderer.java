/*
 * Loads a Facebook native ad for one unit id and renders it into the given frame layout, reporting
 * failure to a NativeAdCallback. loadAd starts a FacebookNativeAdLoader with this object as its
 * callback. A single loaded ad is handed to a FacebookNativeAdRenderer, which also calls back
 * here. A failed load or a failed render both become onNativeAdFailedToLoad, so the owner can move
 * on to another source; success is not reported upward.
 */
package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.ads.nativead.loaders.FacebookNativeAdLoader;
import com.cyletec.framework.ads.nativead.loaders.NativeAdLoaderCallback;
import com.cyletec.framework.ads.nativead.renderers.FacebookNativeAdRenderer;
import com.cyletec.framework.ads.nativead.renderers.NativeAdRendererCallback;

import java.util.ArrayList;

/**
 * Facebook native ad loader and renderer, implements method of renderer
 * to create and inflate native ad view and method of loader to populate view with native ad object.
 */
public class FacebookNativeAdLoaderAndRenderer extends NativeAdLoaderAndRenderer implements NativeAdLoaderCallback, NativeAdRendererCallback {

    private NativeAdCallback callback;
    private int adLayoutResourceId;

    public static final int LOAD_MAX = 3;

    public FacebookNativeAdLoaderAndRenderer(FrameLayout frameLayout, Context context, LayoutInflater layoutInflater, String nativeAdId, int adLayoutResourceId, NativeAdCallback callback) {
        super(frameLayout, context, layoutInflater, nativeAdId);
        this.adLayoutResourceId = adLayoutResourceId;
        this.callback = callback;
    }

    @Override
    public void loadAd(boolean childDirected) {
        // With no container or an empty unit id, no request is made and failure is reported
        // straight away.
        if (frameLayout != null && nativeAdId.length() > 0) {
            FacebookNativeAdLoader facebookNativeAdLoader = new FacebookNativeAdLoader(context, nativeAdId, this);
            facebookNativeAdLoader.loadAd(childDirected);
        } else {
            if (callback != null) {
                callback.onNativeAdFailedToLoad();
            }
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAdModel nativeAdModel) {
        // The model must carry a Facebook ad here, since only that object is passed to the
        // renderer.
        FacebookNativeAdRenderer facebookNativeAdRenderer = new FacebookNativeAdRenderer(nativeAdModel.getFacebookNativeAd(), frameLayout,
                context, layoutInflater, adLayoutResourceId, this);
        facebookNativeAdRenderer.renderAd();
    }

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
        // Clears any partly inflated view so the slot is empty before the owner tries the next
        // network.
        frameLayout.removeAllViews();
        if (callback != null) {
            callback.onNativeAdFailedToLoad();
        }

    }

}
