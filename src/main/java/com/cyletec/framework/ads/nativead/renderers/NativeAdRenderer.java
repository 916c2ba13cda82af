/*
 * Base for one network's native ad renderer: it keeps the target frame, context, inflater and
 * layout id, and the callback that a subclass reports the render outcome to.
 */
package com.cyletec.framework.ads.nativead.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Shows a loaded native ad in frameLayout with the layout adLayoutResourceId.
 */
public abstract class NativeAdRenderer {

    protected FrameLayout frameLayout;
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected int adLayoutResourceId;
    /**
     * In the AdMob placement, this is the AdmobNativeAdLoaderAndRenderer that created the
     * renderer.
     */
    protected NativeAdRendererCallback callback;

    public NativeAdRenderer(FrameLayout frameLayout, Context context, LayoutInflater layoutInflater, int adLayoutResourceId, NativeAdRendererCallback callback) {
        this.frameLayout = frameLayout;
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.adLayoutResourceId = adLayoutResourceId;
        this.callback = callback;
    }
}
