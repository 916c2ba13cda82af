/*
 * Lazily builds one Retrofit client that sends requests to the posts API and parses JSON with
 * Gson, then hands out that single RetrofitLigarService proxy on every later call. The base URL
 * comes from a system property, with a built-in default.
 */
package com.jallania.ligar.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LigarApiClient {
    /**
     * Read once, when the class loads, so setting the property afterwards has no effect on
     * requests.
     */
    public static final String API_URL = System.getProperty("ligar.api.url", "https://dating-blog.example/wp-json/wp/v2/");
    private static RetrofitLigarService retrofitLigarService;

    public static RetrofitLigarService getLigarApiService() {

        if (retrofitLigarService == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            Retrofit retrofitTips = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Retrofit turns the interface into a proxy, and each call to one of its methods
            // yields a new Call.
            retrofitLigarService = retrofitTips.create(RetrofitLigarService.class);
        }
        return retrofitLigarService;
    }
}
