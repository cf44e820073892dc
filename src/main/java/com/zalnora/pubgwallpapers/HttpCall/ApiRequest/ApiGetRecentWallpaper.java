/*
 * A Retrofit service for GET recent_wallpapers with only a page query, answered as one
 * ResponseWallpaperList page.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiRequest;

import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGetRecentWallpaper {

    @GET("recent_wallpapers")
    Call<ResponseWallpaperList> getWallpaperList(@Query("page") String page);
}
