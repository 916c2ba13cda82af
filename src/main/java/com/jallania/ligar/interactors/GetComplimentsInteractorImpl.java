/*
 * Requests the compliment list from the phrases API for the raw device language code, with no
 * mapping to a supported set. It posts onComplete with the response body, or onError when the call
 * throws or returns a non-success status. It shares the GetPhrasesInteractor contract with
 * GetPhrasesInteractorImpl and differs only in calling getCompliments. execute stores callbacks
 * before scheduling run, which reads them for the posted result.
 */
package com.jallania.ligar.interactors;

import com.jallania.ligar.interactors.interfaces.GetPhrasesInteractor;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.net.PhrasesApiClient;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Response;

/**
 * Fetches compliments for the device language on a worker thread and posts the list back.
 */
public class GetComplimentsInteractorImpl implements GetPhrasesInteractor {

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private Callbacks callbacks;


    public GetComplimentsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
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
            String lang = Locale.getDefault().getLanguage();

            final Response<ArrayList<DatingImage>> response =
                    PhrasesApiClient.getPhrasesApiService().getCompliments(lang).execute();
            if (!response.isSuccessful()) {
                throw new Exception();
            }

            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    // The body is read inside the posted runnable, which is why response is final;
                    // onComplete receives whatever body Retrofit produced, which can be null.
                    callbacks.onComplete(response.body());
                }

            });


        } catch (Exception e) {

            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onError();
                }

            });

        }
    }
}
