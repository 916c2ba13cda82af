/*
 * Base for one network's native ad placement: the constructor stores the container, context,
 * inflater and unit id, and each subclass's loadAd uses them to fetch and show one ad.
 */
package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Loads one native ad of a network and shows it in frameLayout.
 */
public abstract class NativeAdLoaderAndRenderer {

    protected FrameLayout frameLayout;
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected String nativeAdId;

    public NativeAdLoaderAndRenderer(FrameLayout frameLayout, Context context, LayoutInflater layoutInflater, String nativeAdId) {
        this.frameLayout = frameLayout;
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.nativeAdId = nativeAdId;
    }

    /**
     * In the AdMob subclass, childDirected goes straight on to the loader.
     */
    public abstract void loadAd(boolean childDirected);
}
