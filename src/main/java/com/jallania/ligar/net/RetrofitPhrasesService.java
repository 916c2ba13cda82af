/*
 * Declares three GET requests whose relative paths are constants in Constants. The first takes no
 * query and maps to AdParams. The other two send a lang query and map a JSON array to DatingImage
 * lists.
 */
package com.jallania.ligar.net;

import com.jallania.ligar.Constants;
import com.jallania.ligar.models.DatingImage;
import com.cyletec.framework.ads.models.AdParams;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitPhrasesService {
    @GET(Constants.ADMOB_JSON_PATH)
    Call<AdParams> getAdmobParams();

    /**
     * Compliments and images share a result type, so only the path tells them apart.
     */
    @GET(Constants.COMPLIMENTS_JSON_PATH)
    Call<ArrayList<DatingImage>> getCompliments(@Query("lang") String language);

    @GET(Constants.PHRASES_JSON_PATH)
    Call<ArrayList<DatingImage>> getImages(@Query("lang") String language);
}
