// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Base of native ads, holding the image type of their assets.
 */
public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
