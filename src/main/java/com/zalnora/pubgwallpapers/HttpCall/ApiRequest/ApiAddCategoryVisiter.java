/*
 * A Retrofit service that sends category_id as a form field in a POST to add_category_visiter
 * under the base URL and reads the reply into Response.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiRequest;

import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiAddCategoryVisiter {

    @FormUrlEncoded
    @POST("add_category_visiter")
    Call<Response> addCategoryVisiter(@Field("category_id") String categoryId);
}
