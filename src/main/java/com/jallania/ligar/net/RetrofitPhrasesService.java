package com.jallania.ligar.net;

import com.jallania.ligar.models.DatingImage;
import com.cyletec.framework.ads.models.AdParams;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host root, not any base path.
 */
public interface RetrofitPhrasesService {
    @GET("/apps/ligar/android_ads_config.json")
    Call<AdParams> getAdmobParams();

    @GET("/apps/ligar/piropos/ligar_piropos.php")
    Call<ArrayList<DatingImage>> getCompliments(@Query("lang") String language);

    @GET("/apps/ligar/frases/love.php")
    Call<ArrayList<DatingImage>> getImages(@Query("lang") String language);
}
