/*
 * Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils 2.6.x), which no registry serves.
 * Only the calls the app makes: get().url(..).tag(..).build().execute(FileCallBack), a file
 * download over OkHttp with progress, its callbacks on the main thread, and
 * getInstance().cancelTag(tag), which cancels the requests built with that tag.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;
    private static final OkHttpUtils instance = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return instance;
    }

    /** Cancels the queued and running requests whose tag is the given one. */
    public void cancelTag(Object tag) {
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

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
