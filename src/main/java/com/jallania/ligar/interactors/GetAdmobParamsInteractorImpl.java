/*
 * Loads the ad parameters on a worker thread and hands the caller the first source that works. The
 * remote request comes first. Any exception on that path, including a non-success HTTP status,
 * falls through to the parameters AdsHelper saved earlier, then to the bundled default JSON asset,
 * and if neither exists onError is posted. Each outcome is logged as one Firebase Analytics event
 * with result, error and solution entries, and callbacks are posted through postExecutionThread.
 * execute must set callbacks before the executor calls run, since run reads that field.
 */
package com.jallania.ligar.interactors;

import android.os.Bundle;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.ApplicationConfig;
import com.jallania.ligar.net.PhrasesApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.AdParams;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;
import com.cyletec.framework.interactors.interfaces.GetAdmobParamsInteractor;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Response;

public class GetAdmobParamsInteractorImpl implements GetAdmobParamsInteractor {

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private Callbacks callbacks;

    private static final String ADS_PARAMS_LOADED = "ads_params_loaded";


    public GetAdmobParamsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public void execute(Callbacks callbacks) {
        this.callbacks = callbacks;
        this.threadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {

            // Fixed half-second delay before the request; it runs on the worker thread, so the
            // caller is not held up.
            Thread.sleep(500);

            // Runs the request synchronously, blocking this executor thread rather than the
            // caller.
            Response<AdParams> response = PhrasesApiClient.getPhrasesApiService().getAdmobParams().execute();

            // Turning an HTTP error into an exception sends it into the same fallback chain as
            // network failures; its message is null, so the logged error entry is null in this
            // case.
            if (!response.isSuccessful()) {
                throw new Exception();
            }

            final AdParams admobParams = response.body();

            //Logging remote success
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationConfig.getAppContext());
            Bundle bundle = new Bundle();
            bundle.putString("result", "success");
            bundle.putString("error", "-");
            bundle.putString("solution", "-");
            firebaseAnalytics.logEvent(ADS_PARAMS_LOADED, bundle);


            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(admobParams);
                }

            });


        } catch (final Exception e) {

            //Logging errors
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationConfig.getAppContext());
            Bundle bundle = new Bundle();
            bundle.putString("result", "error");
            bundle.putString("error", e.getMessage());

            //Try to load previously saved values
            if (AdsHelper.Companion.getAdParams(ApplicationConfig.getAppContext()) != null && AdsHelper.Companion.getAdParams(ApplicationConfig.getAppContext()).getAdsNetwork().length > 0) {
                bundle.putString("solution", "previously saved json");
                firebaseAnalytics.logEvent(ADS_PARAMS_LOADED, bundle);
                final AdParams admobParams = AdsHelper.Companion.getAdParams(ApplicationConfig.getAppContext());
                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(admobParams);
                    }

                });

            } else {

                //nothing saved, try to load the default local one
                String json = readDefaultJsonFile();

                if (json != null && json.length() > 0) {
                    // Gson maps the asset's JSON onto AdParams by field name.
                    final AdParams admobParams = new Gson().fromJson(json, AdParams.class);
                    bundle.putString("solution", "local json");
                    firebaseAnalytics.logEvent(ADS_PARAMS_LOADED, bundle);
                    postExecutionThread.post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onComplete(admobParams);

                        }

                    });

                } else {
                    //even no local json, so report onError
                    bundle.putString("solution", "error loading local json");
                    firebaseAnalytics.logEvent(ADS_PARAMS_LOADED, bundle);
                    postExecutionThread.post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onError();
                        }

                    });
                }
            }

        }
    }

    /**
     * Reads the whole default asset into one buffer sized by available() and decodes it as UTF-8.
     * On IOException, for example when the asset is missing, it returns an empty string, which run
     * handles the same as null and reports through onError.
     */
    private String readDefaultJsonFile() {
        String json = null;
        try {
            InputStream is = ApplicationConfig.getApplication().getAssets().open(AdsConstants.DEFAULT_JSON_NAME);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
        return json;
    }

}
