package com.lorlaza.footballmatch.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.lorlaza.footballmatch.api2.OkHttpClientHolder;

import java.io.InputStream;

/**
 * The client is read from OkHttpClientHolder once, when registerComponents builds the factory,
 * and that instance serves every load the factory handles.
 */
public class OkHttpGlideModule extends LibraryGlideModule {

    // Glide loads its URLs through the app's shared OkHttp client
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkHttpClientHolder.getClient()));
    }
}
