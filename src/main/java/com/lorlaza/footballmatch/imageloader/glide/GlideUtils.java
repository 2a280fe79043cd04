/*
 * Gives static access to the Glide singleton and to request managers cast to GlideRequestManager;
 * the casts throw ClassCastException unless Glide is set up to create that class, and every
 * GlideImageLoader and BannerImageloader request starts from withContext.
 */
package com.lorlaza.footballmatch.imageloader.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequestManager withContext(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager withActivity(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

}
