/*
 * Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils 2.6.x), which no registry serves.
 * Only the calls the app makes: get().url(..).tag(..).build().execute(FileCallBack), a file
 * download over OkHttp with progress, its callbacks on the main thread.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** The shared client the requests run on. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
