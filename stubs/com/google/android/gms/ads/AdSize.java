// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads;

/**
 * Banner size.
 */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize("smart_banner");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
