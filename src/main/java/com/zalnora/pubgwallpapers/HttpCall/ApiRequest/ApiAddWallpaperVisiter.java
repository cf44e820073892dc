/*
 * A Retrofit service that sends wallpaper_id as a form field in a POST to add_wallpaper_visiter
 * under the base URL and reads the reply into Response.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiRequest;

import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiAddWallpaperVisiter {

    @FormUrlEncoded
    @POST("add_wallpaper_visiter")
    Call<Response> addWallpaperVisiter(@Field("wallpaper_id") String wallpaperId);
}
