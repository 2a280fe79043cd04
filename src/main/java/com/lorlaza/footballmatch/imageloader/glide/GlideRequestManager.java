/*
 * Extends Glide's RequestManager so that load and as-calls hand back GlideRequest builders. The
 * overrides route to named methods that call the superclass and cast, while as() routes to
 * asResource, which constructs a GlideRequest carrying this manager. setRequestOptions wraps
 * incoming options in GlideRequestOptions. GlideUtils.withContext hands out instances of this
 * class to GlideImageLoader and BannerImageloader, which start their chains with loadStringRequest
 * or loadObjectRequest.
 */
package com.lorlaza.footballmatch.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager whose load and as-methods return GlideRequest; the overrides forward to the
 * named methods.
 */
public class GlideRequestManager extends RequestManager {

    /**
     * Overriding the base methods keeps GlideRequest as the return type even for callers holding a
     * plain RequestManager.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    /**
     * The casts in asBitmapRequest, asGifRequest, asDrawableRequest and the load methods hold only
     * if the superclass creates its requests through this method.
     */
    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return asResource(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return loadObjectRequest(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String url) {
        return loadStringRequest(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return asBitmapRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return asGifRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return asDrawableRequest();
    }

    public GlideRequestManager(
            Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> asResource(
            @NonNull Class<ResourceType> resourceClass) {
        // Passes this manager to the new request, with glide and context handed straight through
        // from the superclass fields.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmapRequest() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGifRequest() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawableRequest() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    /**
     * GlideImageLoader starts every display chain and its download in saveToGallery here.
     */
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadStringRequest(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadObjectRequest(@Nullable Object object) {
        return (GlideRequest<Drawable>) super.load(object);
    }

    /**
     * Both branches pass a GlideRequestOptions upward, e.g. a plain RequestOptions with a
     * placeholder set becomes a fresh GlideRequestOptions carrying that placeholder after
     * withApply; this is the type that GlideRequest's setters test for with instanceof.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().withApply(toSet));
        }
    }
}
