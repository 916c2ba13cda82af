/*
 * Fetches the phrase images from the phrases API for the unmapped device language code on a worker
 * thread. It then posts the response body to onComplete, or posts onError when the request throws
 * or the status is not successful. It follows the same GetPhrasesInteractor flow as
 * GetComplimentsInteractorImpl but calls getImages. execute must store callbacks before the
 * executor runs this, since both posted runnables read that field.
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

public class GetPhrasesInteractorImpl implements GetPhrasesInteractor {

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private Callbacks callbacks;


    public GetPhrasesInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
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
                    PhrasesApiClient.getPhrasesApiService().getImages(lang).execute();
            // Non-success statuses become an exception so they reach the single onError path.
            if (!response.isSuccessful()) {
                throw new Exception();
            }

            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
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
