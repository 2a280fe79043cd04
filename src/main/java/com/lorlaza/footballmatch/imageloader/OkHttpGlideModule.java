package com.lorlaza.footballmatch.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.g;

import java.io.InputStream;

/**
 * The client is read from OkHttpClientProvider once, when a(...) builds the factory, and that
 * instance serves every load the factory handles.
 */
public class OkHttpGlideModule extends com.bumptech.glide.module.d {

    // Glide loads its URLs through the app's shared OkHttp client
    @Override
    public void a(Context context, Glide glide, Registry registry) {
        registry.b(g.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c.a(OkHttpClientProvider.getClient()));
    }
}
