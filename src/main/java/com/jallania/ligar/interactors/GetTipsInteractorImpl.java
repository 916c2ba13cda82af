/*
 * Requests tips in the tips category for a mapped device language on a worker thread. When showAds
 * is set, it asks NativeAdsLoader for ads and splices them into the fetched list. The tips field
 * links run to insertAdsInTips, which is reached through onNativeAdsLoaded. execute fills showAds,
 * callbacks and context before scheduling, and run reads all of them. Without ads, the second
 * onComplete carries the same tips as the first; an exception before the ad step, such as a failed
 * request or a null body, posts onError.
 */
package com.jallania.ligar.interactors;

import android.content.Context;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.Constants;
import com.jallania.ligar.interactors.interfaces.GetTipsInteractor;
import com.jallania.ligar.models.Tip;
import com.jallania.ligar.net.LigarApiClient;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.ads.nativead.list.NativeAdsLoader;
import com.cyletec.framework.ads.nativead.list.NativeAdsLoaderCallback;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Response;

/**
 * Fetches up to 50 tips, then loads native ads and inserts them into the list. onComplete can fire
 * more than once, first with the plain list and then with ads included. Ads use the tip list
 * native ad unit key.
 */
public class GetTipsInteractorImpl implements GetTipsInteractor, NativeAdsLoaderCallback {

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private Callbacks callbacks;

    private boolean showAds;
    private ArrayList<Tip> tips;
    private Context context;

    public GetTipsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public void execute(boolean showAds, Context applicationContext, Callbacks callbacks) {
        this.showAds = showAds;
        this.callbacks = callbacks;
        this.context = applicationContext;
        this.threadExecutor.execute(this);
    }


    @Override
    public void run() {
        try {
            // Content exists only for Portuguese, Spanish and English: "de" maps to "en", "es" is
            // kept, and "pt" becomes "pt-br".
            String lang = Locale.getDefault().getLanguage();
            if (!lang.equals("pt") && !lang.equals("es"))
                lang = "en";

            if(lang.equals("pt"))
                lang += "-br";

            Response<ArrayList<Tip>> response = LigarApiClient.getLigarApiService().
                    getTips(lang,
                            50,
                            Constants.TIPS_CATEGORY).execute();
            if (!response.isSuccessful()) {
                throw new Exception();
            }

            tips = response.body();

            // The ads below are put into tips, so the first result is a copy of the list as loaded.
            final ArrayList<Tip> loadedTips = new ArrayList<>(tips);
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(loadedTips);

                }

            });

            // One ad per three tips, with at least one: 50 tips ask for 16 ads and 2 tips ask for
            // 1. The clamp keeps the count positive, so the second condition below always holds.
            int numberOfAdsToLoad = tips.size() / 3;
            if (numberOfAdsToLoad == 0)
                numberOfAdsToLoad = 1;


            if (showAds && numberOfAdsToLoad > 0) {
                String[] values = AdsHelper.Companion.getAdUnitId(context, AdsConstants.TIP_LIST_NATIVE_ID, false);
                NativeAdsLoader adsLoader = new NativeAdsLoader(context, values, this, AdsHelper.Companion.isChildDirected(context));
                // Results come back through onNativeAdsLoaded, since this object is passed to the
                // loader as its callback.
                adsLoader.loadAds(numberOfAdsToLoad);
            } else {
                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(tips);
                    }

                });
            }


        } catch (Exception e) {
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onError();
                }

            });

        }
    }

    /**
     * Inserts ads into tips in place at a spacing of tips.size() / ads + 1. For 50 tips and 16 ads
     * the spacing is 4, so ads go to 0, 4, ..., 60 with three tips between neighbours, and the
     * indices stay valid because every insert adds one element. If the loader returned no ads,
     * tips is posted as is.
     */
    private void insertAdsInTips(ArrayList<NativeAdModel> arrayNativeAds) {

        if (arrayNativeAds.size() <= 0) {
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(tips);

                }

            });

            return;
        }

        int index = 0;
        int adSpace = tips.size() / arrayNativeAds.size() + 1;
        for (NativeAdModel nativeAd : arrayNativeAds) {

            tips.add(index, new Tip(nativeAd, true));
            index += adSpace;

        }

        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onComplete(tips);

            }

        });

    }

    @Override
    public void onNativeAdsLoaded(ArrayList<NativeAdModel> arrayList) {

        insertAdsInTips(arrayList);

    }
}
