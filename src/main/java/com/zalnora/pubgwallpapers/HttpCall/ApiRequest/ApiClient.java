/*
 * getClient builds a Retrofit with the Gson converter on first use and returns that same instance
 * afterwards. Every service made from it therefore shares its base URL and converter.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiRequest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for every call, made on first use.
 */
public class ApiClient {

    /**
     * The server's address: the stub server from stubs/ on this machine.
     */
    public static final String BASE_URL = "http://localhost:8765/";

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
