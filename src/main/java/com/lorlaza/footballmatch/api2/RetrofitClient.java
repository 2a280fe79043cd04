/*
 * Builds the single ApiService proxy on the first request and returns the same one afterwards. It
 * uses the shared OkHttpClient, Gson for bodies and the RxJava 2 call adapter, so service methods
 * can return reactive types.
 */
package com.lorlaza.footballmatch.api2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitClient {

    private static volatile ApiService service = null;

    private RetrofitClient() {
    }

    public static ApiService getService() {
        if (service == null) {
            synchronized (RetrofitClient.class) {
                if (service == null) {
                    // The base URL comes from the system property api.host when it is set,
                    // otherwise from the built-in default. It is read only once, so changing the
                    // property after the first call has no effect.
                    Retrofit retrofit =
                            new Retrofit.Builder()
                                    .baseUrl(System.getProperty("api.host", "https://api.app.example"))
                                    .client(OkHttpClientHolder.getClient())
                                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory
                                            .create())
                                    .build();
                    service = retrofit.create(ApiService.class);
                }
            }
        }
        return service;
    }
}
