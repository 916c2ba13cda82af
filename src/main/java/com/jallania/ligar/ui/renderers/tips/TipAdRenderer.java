package com.jallania.ligar.ui.renderers.tips;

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
 * Row renderer for ad entries; fills the ad placeholder with either an AdMob unified native ad or
 * a Facebook native ad, depending on what the model carries.
 */
public class TipAdRenderer extends TipRenderer implements NativeAdRendererCallback, NativeAdCallback {

    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;

    private FacebookNativeAdLoaderAndRenderer facebookNativeAdRenderer;
    private LayoutInflater inflater;

    public TipAdRenderer(Context context) {
        super(context);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        // Kept because render() needs an inflater for the ad layout; render() does nothing while
        // this is null.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.list_ad_renderer_row, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render() {
        // A non-null unified ad takes precedence; only when it is null is the Facebook ad unit
        // used.
        if (getContent().getNativeAdModel().getUnifiedNativeAd() != null) {
            //render native Admob ad
            if (inflater != null) {
                // A new AdMob renderer is built on every render() call, so recycled rows are
                // redrawn with the current content's ad, in a placeholder shown again after an
                // earlier failure.
                frameLayout.setVisibility(View.VISIBLE);
                AdmobNativeAdRenderer renderer =
                        new AdmobNativeAdRenderer(
                                getContent().getNativeAdModel().getUnifiedNativeAd(),
                                context,
                                frameLayout,
                                inflater,
                                R.layout.ad_applist_renderer_row,
                                this);
                renderer.renderAd();
            }

        } else {
            //render native Facebook ad
            if (inflater != null && facebookNativeAdRenderer == null) {
                facebookNativeAdRenderer =
                        new FacebookNativeAdLoaderAndRenderer(
                                frameLayout,
                                context,
                                inflater,
                                getContent().getNativeAdModel().getFacebookAdUnitId(),
                                R.layout.ad_applist_renderer_row,
                                this);
                // The child-directed flag is passed at load time, so it follows the current value
                // AdsHelper reports for this context.
                facebookNativeAdRenderer.loadAd(AdsHelper.Companion.isChildDirected(context));
            }
        }
    }

    @Override
    public void onNativeAdLoaded() {

    }

    @Override
    public void onNativeAdRendered() {

    }

    @Override
    public void onNativeAdFailedToLoad() {

    }

    /**
     * On a render failure the placeholder is emptied and collapsed so the row takes no space;
     * the next AdMob render makes it visible again.
     */
    @Override
    public void onNativeAdFailedToRender() {
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);
    }
}
