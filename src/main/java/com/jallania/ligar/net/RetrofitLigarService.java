/*
 * Declares two GET requests on the same posts endpoint, with the same language, page-size and
 * category queries. They differ only in whether Gson maps the JSON array to Post or to Tip
 * objects.
 */
package com.jallania.ligar.net;

import com.jallania.ligar.models.Post;
import com.jallania.ligar.models.Tip;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitLigarService {
   @GET("posts")
   Call<ArrayList<Post>> getPosts(@Query("lang") String language, @Query("per_page") int limit,@Query("categories") int category);

   @GET("posts")
   Call<ArrayList<Tip>> getTips(@Query("lang") String language, @Query("per_page") int limit,@Query("categories") int category);
}
