/*
 * Lazily builds one Retrofit client for the phrases backend, with Gson conversion, and returns
 * that single RetrofitPhrasesService proxy on every later call. The base URL comes from a system
 * property, with a built-in default.
 */
package com.jallania.ligar.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhrasesApiClient {
    /**
     * Read once, when the class loads, so a property set later does not change where requests go.
     */
    public static final String API_URL = System.getProperty("phrases.api.url", "https://app-backend.example");
    private static RetrofitPhrasesService retrofitPhrasesService;

    public static RetrofitPhrasesService getPhrasesApiService() {

        if (retrofitPhrasesService == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            Retrofit retrofitPhrases = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The cached proxy is returned from then on, so all callers share this one
            // OkHttpClient.
            retrofitPhrasesService = retrofitPhrases.create(RetrofitPhrasesService.class);
        }
        return retrofitPhrasesService;
    }
}
