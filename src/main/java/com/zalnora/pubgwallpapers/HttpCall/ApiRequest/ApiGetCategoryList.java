/*
 * A Retrofit service for GET categories with an api_key query, answered as ResponseCategoryList.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiRequest;

import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseCategoryList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGetCategoryList {

    @GET("categories")
    Call<ResponseCategoryList> getCategroyList(@Query("api_key") String apiKey);
}
