/*
 * Fills a frame layout with a native ad by trying ad networks in the order of the ad params'
 * network list, using the unit id at the same index in nativeUnitIds. Each attempt builds a
 * Facebook or AdMob loader-and-renderer with this object as its callback. On failure, index
 * advances and the next network is tried. When the list runs out, index resets to 0 and the layout
 * is hidden. If ads are switched off, the layout is hidden without any request.
 */
package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyletec.framework.ads.AdsHelper;

public class NativeAdGenerator implements NativeAdCallback {

    private Context context;
    private String[] nativeUnitIds;
    private int layoutResourceId;
    private FrameLayout frameLayout;
    private LayoutInflater layoutInflater;
    private boolean childDirected;
    private int index;
    private NativeAdLoaderAndRenderer nativeAdLoaderAndRenderer;

    public NativeAdGenerator(Context context, String[] nativeUnitIds, FrameLayout frameLayout, LayoutInflater layoutInflater, int layoutResourceId, boolean childDirected) {
        this.nativeUnitIds = nativeUnitIds;
        this.context = context;
        this.frameLayout = frameLayout;
        this.layoutInflater = layoutInflater;
        this.layoutResourceId = layoutResourceId;
        this.childDirected = childDirected;
        this.index = 0;
    }

    public void loadAd() {
        if (frameLayout != null) {
            if (AdsHelper.Companion.getAdParams(context).getShowAds()) {
                getNextAdNetworkNative();
            } else {
                frameLayout.setVisibility(View.GONE);
            }
        }

    }


    private void getNextAdNetworkNative() {
        // Both arrays are read at index, so nativeUnitIds needs at least as many entries as the
        // network list. For example, with networks FACEBOOK then ADMOB, a Facebook failure retries
        // with ADMOB and nativeUnitIds[1].
        int network = AdsHelper.Companion.getAdParams(context).getAdsNetwork()[index];
        if (network == AdsHelper.FACEBOOK_NETWORK) {
            nativeAdLoaderAndRenderer = new FacebookNativeAdLoaderAndRenderer(frameLayout, context, layoutInflater, nativeUnitIds[index], layoutResourceId, this);
            nativeAdLoaderAndRenderer.loadAd(childDirected);
        } else if (network == AdsHelper.ADMOB_NETWORK) {
            nativeAdLoaderAndRenderer = new AdmobNativeAdLoaderAndRenderer(context, frameLayout, layoutInflater, nativeUnitIds[index], layoutResourceId, this);
            nativeAdLoaderAndRenderer.loadAd(childDirected);
        } else {
            // An unknown network code counts as a failure and moves on to the next entry.
            onNativeAdFailedToLoad();
        }

    }

    @Override
    public void onNativeAdFailedToLoad() {
        index++;
        if (AdsHelper.Companion.getAdParams(context).getAdsNetwork().length > index) {
            getNextAdNetworkNative();
        } else {
            index = 0;
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNativeAdLoaded() {

    }
}
