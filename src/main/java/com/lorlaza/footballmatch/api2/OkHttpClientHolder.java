/*
 * Holds one OkHttpClient for the whole process. It is built lazily on first use and handed out
 * through the static getClient().
 */
package com.lorlaza.footballmatch.api2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientHolder {

    private OkHttpClient client;

    private static volatile OkHttpClientHolder instance;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock keeps two racing threads from building two holders.
     */
    public static OkHttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientHolder.class) {
                if (instance == null) {
                    instance = new OkHttpClientHolder();
                }
            }
        }
        return instance;
    }

    private OkHttpClientHolder() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Lets OkHttp retry a request after certain connection failures instead of failing at
        // once.
        builder.retryOnConnectionFailure(true);

        client = builder.build();
    }

    public static OkHttpClient getClient() {
        return getInstance().client;
    }

}
