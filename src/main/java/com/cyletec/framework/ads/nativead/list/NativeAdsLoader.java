package com.cyletec.framework.ads.nativead.list;

import android.content.Context;

import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.ads.nativead.loaders.AdmobNativeAdLoader;
import com.cyletec.framework.ads.nativead.loaders.FacebookNativeAdLoader;
import com.cyletec.framework.ads.nativead.loaders.NativeAdLoaderCallback;

import java.util.ArrayList;

/**
 * Loads native ads one at a time until numberOfAdsToLoad have arrived, walking the configured ad
 * network order for each ad and restarting from the first network after every success. When all
 * networks fail for an ad, loading stops and the ads that arrived so far are handed on.
 */
public class NativeAdsLoader implements NativeAdLoaderCallback {

    private Context context;
    /**
     * Position in both the network order and nativeUnitIds for the ad being loaded now.
     */
    private int index;
    private String[] nativeUnitIds;
    private NativeAdsLoaderCallback callback;
    /**
     * Nothing in this class clears these two, so use a new instance for each loadAds call.
     */
    ArrayList<NativeAdModel> nativeAdModels;
    int loadedAdCount = 0;
    private boolean childDirected;
    private int numberOfAdsToLoad;

    /**
     * Entry i of nativeUnitIds is the unit id for network i of the configured order.
     */
    public NativeAdsLoader(Context context, String[] nativeUnitIds, NativeAdsLoaderCallback callback, boolean childDirected) {

        this.nativeUnitIds = nativeUnitIds;
        this.context = context;
        index = 0;
        this.callback = callback;
        this.childDirected = childDirected;
        nativeAdModels = new ArrayList<>();
    }

    public void loadAds(int numberOfAdsToLoad) {

        // Example: 2 ads, three networks; ad 1 comes from network 1 after network 0 fails; ad 2
        // starts again at network 0; if all three fail for it, the callback gets the one ad.
        this.numberOfAdsToLoad = numberOfAdsToLoad;
        // Nothing is requested when ads are turned off, so the callback never fires in that case.
        if (AdsHelper.Companion.getAdParams(context).getShowAds()) {
            getNextAdNetworkNative();
        }
    }

    private void loadNextAd() {

        // Each new ad starts again from the first network in the configured order.
        index = 0;
        getNextAdNetworkNative();
    }

    private void getNextAdNetworkNative() {

        // index must stay below the length of both the network array and nativeUnitIds, which are
        // read with the same index.
        int adsNetwork = AdsHelper.Companion.getAdParams(context).getAdsNetwork()[index];
        switch (adsNetwork) {
            case AdsHelper.ADMOB_NETWORK:
                AdmobNativeAdLoader admobNativeAdLoader = new AdmobNativeAdLoader(context, nativeUnitIds[index], this);
                admobNativeAdLoader.loadAd(childDirected);
                break;
            case AdsHelper.FACEBOOK_NETWORK:
                FacebookNativeAdLoader facebookNativeAdLoader = new FacebookNativeAdLoader(context, nativeUnitIds[index], this);
                // The Facebook branch delivers a placeholder model carrying the unit id rather
                // than a loaded ad.
                facebookNativeAdLoader.loadFakeAd();
                break;
            default:
                // An unknown network code counts as a failure; this call is synchronous, so the
                // recursion is at most as deep as the network list.
                onNativeAdFailedToLoad();
                break;
        }
    }

    @Override
    public void onNativeAdFailedToLoad() {

        // Advanced before the bounds check, so the failed network is not tried again for this ad.
        index++;
        // When every network has failed, loading stops with the ads loaded so far, which may be
        // none.
        if (AdsHelper.Companion.getAdParams(context).getAdsNetwork().length > index) {
            getNextAdNetworkNative();
        } else if (callback != null) {
            callback.onNativeAdsLoaded(nativeAdModels);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAdModel nativeAdModel) {

        nativeAdModels.add(nativeAdModel);
        loadedAdCount++;
        // The callback runs once, when loadedAdCount reaches numberOfAdsToLoad or every network
        // fails for an ad; a request for zero ads still waits for one ad to arrive.
        if (loadedAdCount < numberOfAdsToLoad) {
            loadNextAd();
        } else {

            if (callback != null) {
                callback.onNativeAdsLoaded(nativeAdModels);
            }
        }
    }

    @Override
    public void onNativeAdsLoaded(ArrayList<NativeAdModel> nativeAdModels) {

    }
}
