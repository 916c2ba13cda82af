/*
 * Renders a list row that holds a native ad instead of an app. If the post's ad model carries an
 * AdMob unified ad, it is drawn into the placeholder straight away. Otherwise a Facebook ad is
 * loaded into the same placeholder from the model's ad unit id. This class is the callback for
 * both renderers; only the render-failure callback has a body.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallania.ligar.R;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.nativead.FacebookNativeAdLoaderAndRenderer;
import com.cyletec.framework.ads.nativead.NativeAdCallback;
import com.cyletec.framework.ads.nativead.renderers.AdmobNativeAdRenderer;
import com.cyletec.framework.ads.nativead.renderers.NativeAdRendererCallback;

/**
 * Ad renderer which can render native facebook and admob ads.
 */

public class AppAdRenderer extends AppRenderer implements NativeAdRendererCallback, NativeAdCallback {
    /**
     * Required binding: the ad row layout must contain this placeholder.
     */
    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;

    private FacebookNativeAdLoaderAndRenderer facebookNativeAdRenderer;
    private LayoutInflater inflater;

    public AppAdRenderer(Context context) {
        super(context);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        // Kept for render, which needs an inflater for the ad layouts. Until inflate has run,
        // render does nothing.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.app_list_ad_renderer_row, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render() {
        if(getContent().getNativeAdModel().getUnifiedNativeAd() != null) {
            if(inflater != null) {
                // A recycled row may have been collapsed by an earlier failed ad.
                frameLayout.setVisibility(View.VISIBLE);
                AdmobNativeAdRenderer admobNativeAdRenderer =
                        new AdmobNativeAdRenderer(getContent().getNativeAdModel().getUnifiedNativeAd(), context, frameLayout, inflater, R.layout.ad_applist_renderer_row, this);
                admobNativeAdRenderer.renderAd();
            }
        } else {
            // The Facebook loader is created at most once per renderer instance, so a reused row
            // keeps its first Facebook ad instead of reloading on each render.
            if(inflater != null && facebookNativeAdRenderer == null) {

                facebookNativeAdRenderer = new FacebookNativeAdLoaderAndRenderer(frameLayout, context, inflater, getContent().getNativeAdModel().getFacebookAdUnitId(), R.layout.ad_applist_renderer_row, this);
                // Requests the ad with AdsHelper's child-directed flag for this context.
                facebookNativeAdRenderer.loadAd(AdsHelper.Companion.isChildDirected(context));
            }
        }
    }

    @Override
    public void onNativeAdRendered() {

    }

    @Override
    public void onNativeAdFailedToRender() {
        // Removes any partly drawn ad views and hides the row so the list shows no empty gap.
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);

    }

    @Override
    public void onNativeAdLoaded() {

    }

    @Override
    public void onNativeAdFailedToLoad() {

    }
}
