/*
 * A Retrofit service for GET video_home with an api_key query, answered as ResponseVideoList.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiRequest;

import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseVideoList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGetVideoHome {

    @GET("video_home")
    Call<ResponseVideoList> getVideoHome(@Query("api_key") String apiKey);
}
