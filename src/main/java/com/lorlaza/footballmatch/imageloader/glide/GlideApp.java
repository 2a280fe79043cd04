package com.lorlaza.footballmatch.imageloader.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for CustomAppGlideModule's request types, in the shape Glide's annotation processor
 * gives it: with(Context) hands out this package's GlideRequestManager.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        // Glide builds its request managers through GeneratedRequestManagerFactory, so this is a
        // GlideRequestManager.
        return (GlideRequestManager) Glide.with(context);
    }
}
