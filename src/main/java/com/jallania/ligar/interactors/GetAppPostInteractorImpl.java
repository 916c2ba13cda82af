/*
 * Fetches up to 50 posts of the app analysis category for a mapped device language on a worker
 * thread, then optionally mixes native ads into them. On success, onComplete is first posted with
 * a copy of the list as loaded. It is posted again either right away with the same posts when ads
 * are off, or with ads inserted once NativeAdsLoader calls back. The apps field carries the list
 * from run to insertAdsInApps, and execute sets every field before scheduling run. A failure
 * before the ads step, including a null body, posts onError instead.
 */
package com.jallania.ligar.interactors;

import android.content.Context;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.Constants;
import com.jallania.ligar.interactors.interfaces.GetAppPostInteractor;
import com.jallania.ligar.models.Post;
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

public class GetAppPostInteractorImpl implements GetAppPostInteractor, NativeAdsLoaderCallback {

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private Callbacks callbacks;

    private ArrayList<Post> apps;
    private boolean showAds;
    private int numberOfAdsToLoad;
    private Context context;


    public GetAppPostInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public void execute(boolean showAds, Context context, Callbacks callbacks) {
        this.callbacks = callbacks;
        this.showAds = showAds;
        this.context = context;
        this.numberOfAdsToLoad = 1;
        this.threadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {

            // Only Portuguese and Spanish get their own content: "fr" becomes "en", "es" stays,
            // and "pt" becomes "pt-br".
            String lang = Locale.getDefault().getLanguage();
            if (!lang.equals("pt") && !lang.equals("es"))
                lang = "en";

            if (lang.equals("pt"))
                lang += "-br";

            Response<ArrayList<Post>> response = LigarApiClient.getLigarApiService().
                    getPosts(lang,
                            50,
                            Constants.APPS_ANALYSIS_CATEGORY).execute();
            if (!response.isSuccessful()) {
                throw new Exception();
            }

            apps = response.body();

            // The ads below are put into apps, so the first result is a copy of the list as loaded.
            final ArrayList<Post> loadedApps = new ArrayList<>(apps);
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(loadedApps);

                }

            });

            // One ad per four posts, with at least one: 50 posts give 12 ads, and 3 posts give 0,
            // which is raised to 1. After this the count is always positive, so only showAds
            // decides the branch below.
            numberOfAdsToLoad = apps.size() / 4;
            if (numberOfAdsToLoad == 0)
                numberOfAdsToLoad = 1;

            if (showAds && numberOfAdsToLoad > 0) {
                String[] values = AdsHelper.Companion.getAdUnitId(context, AdsConstants.APP_LIST_NATIVE_ID, false);
                NativeAdsLoader adsLoader = new NativeAdsLoader(context, values, this, AdsHelper.Companion.isChildDirected(context));
                adsLoader.loadAds(numberOfAdsToLoad);
            } else {
                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(apps);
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
     * Places ads at evenly spaced positions in apps, in place. With n posts and m ads the spacing
     * is n / m + 1, so 50 posts and 12 ads give spacing 5 and ads land at 0, 5, ..., 55, with four
     * posts between neighbouring ads. Every index stays in bounds because the list grows by one
     * with each insert. An empty ad list posts the posts unchanged.
     */
    private void insertAdsInApps(ArrayList<NativeAdModel> arrayNativeAds) {

        if (arrayNativeAds.size() <= 0) {
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(apps);

                }

            });

            return;
        }

        int index = 0;
        int adSpace = apps.size() / arrayNativeAds.size() + 1;
        for (NativeAdModel nativeAd : arrayNativeAds) {

            apps.add(index, new Post(nativeAd, true));
            index += adSpace;

        }

        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onComplete(apps);

            }

        });


    }

    @Override
    public void onNativeAdsLoaded(ArrayList<NativeAdModel> arrayList) {

        insertAdsInApps(arrayList);

    }
}
