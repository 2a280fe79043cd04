/*
 * Lazily creates one shared FootballApi through Retrofit, parsing responses with Gson and
 * returning RxJava 2 types.
 */
package com.lorlaza.footballmatch.network;

import com.lorlaza.footballmatch.api2.OkHttpClientHolder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the FootballApi once, on the same host and OkHttpClient as api2.RetrofitClient.
 */
public final class FootballClient {

    private static FootballApi api;

    private FootballClient() {
    }

    /**
     * synchronized means concurrent first calls build only one instance; every later call returns
     * the cached one.
     */
    public static synchronized FootballApi get() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.host", "https://api.app.example"))
                    .client(OkHttpClientHolder.getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(FootballApi.class);
        }
        return api;
    }
}
