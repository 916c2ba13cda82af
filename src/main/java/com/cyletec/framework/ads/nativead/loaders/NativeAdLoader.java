package com.cyletec.framework.ads.nativead.loaders;

import android.content.Context;

/**
 * Loads native ads of one unit id and reports them to callback.
 */
public abstract class NativeAdLoader {

    protected Context context;
    protected String nativeAdId;
    /**
     * Not set by this constructor; a subclass must assign it before any result is reported.
     */
    protected NativeAdLoaderCallback callback;

    public NativeAdLoader(Context context, String nativeAdId) {
        this.context = context;
        this.nativeAdId = nativeAdId;
    }
}
