package com.lorlaza.footballmatch.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.manager.l;

/**
 * Request manager whose load and as-methods return GlideRequest; single-letter overrides forward
 * to the named methods.
 */
public class GlideRequestManager extends h {

    @Override
    @CheckResult
    @NonNull
    public g a(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull Class resourceClass) {
        return asResource(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@Nullable Object model) {
        return loadObjectRequest(model);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@Nullable String url) {
        return loadStringRequest(url);
    }

    @Override
    @CheckResult
    @NonNull
    public g d() {
        return asBitmapRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public g e() {
        return asGifRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public g f() {
        return asDrawableRequest();
    }

    public GlideRequestManager(
            Glide glide, com.bumptech.glide.manager.h lifecycle, l treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> asResource(
            @NonNull Class<ResourceType> resourceClass) {
        // Passes this manager to the new request, with a and b handed straight through from the
        // superclass fields.
        return new GlideRequest<ResourceType>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmapRequest() {
        // The cast throws ClassCastException unless the superclass returns a GlideRequest; the
        // same holds for every as- and load- method below.
        return (GlideRequest<Bitmap>) super.d();
    }

    @CheckResult
    @NonNull
    public GlideRequest<com.bumptech.glide.load.resource.gif.b> asGifRequest() {
        return (GlideRequest<com.bumptech.glide.load.resource.gif.b>) super.e();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawableRequest() {
        return (GlideRequest<Drawable>) super.f();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.a(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadStringRequest(@Nullable String string) {
        return (GlideRequest<Drawable>) super.a(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadObjectRequest(@Nullable Object object) {
        return (GlideRequest<Drawable>) super.a(object);
    }

    /**
     * Options stored through here always become GlideRequestOptions: a plain one is copied into a
     * new GlideRequestOptions via withApply, so the superclass only ever receives the typed class.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void a(@NonNull com.bumptech.glide.request.g toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.a(toSet);
        } else {
            super.a(new GlideRequestOptions().withApply(toSet));
        }
    }
}
