/*
 * Serves as the options type that GlideRequest's setters and GlideRequestManager.setRequestOptions
 * produce and test for. Only the final with-methods call super; every override reaches super
 * through one of them, so each base operation has a single place to change. The casts in the
 * with-methods succeed when super returns this object or a clone of it, since either one has
 * runtime class GlideRequestOptions. GlideRequest stores with-method results straight into its
 * requestOptions field, and plain options are converted by calling withApply on a new instance.
 */
package com.lorlaza.footballmatch.imageloader.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed subclass of RequestOptions: each override forwards to a named with-method, which calls
 * the super version and casts back, so chained calls keep the GlideRequestOptions type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Routing clone through cloneOptions keeps super.clone in one place; the copy is a
     * GlideRequestOptions, so GlideRequest's instanceof check still passes on it.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return cloneOptions();
    }

    /**
     * A lone int argument widens to this float, e.g. sizeMultiplier(1) means a multiplier of
     * 1.0f; placeholder ids go through placeholder(int).
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    /**
     * GlideRequest.overrideSize calls withOverrideSize directly; this override covers calls made
     * through the RequestOptions type.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        return withOverrideSize(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return withPriority(priority);
    }

    /**
     * Reached when an option is set through the base type; GlideRequest.option calls withOption
     * directly.
     */
    @Override
    @CheckResult
    @NonNull
    public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T t) {
        return withOption(option, t);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation<Bitmap> fileBitmapTransformation) {
        return withTransform(fileBitmapTransformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return withDownsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull RequestOptions options) {
        return withApply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean useAnimationPool) {
        return withUseAnimationPool(useAnimationPool);
    }

    /**
     * placeholder(int) sets the placeholder and error(int) the error image.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int res) {
        return withPlaceholder(res);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull Key key) {
        return withSignature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return withDiskCacheStrategy(strategy);
    }

    /**
     * decode forwards to withResourceClass, which sets the class the resource is decoded into.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        return withResourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return withOnlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int res) {
        return withError(res);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        return withCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerInside() {
        return withCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fitCenter() {
        return withFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions circleCrop() {
        return withCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterCrop() {
        return withOptionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions dontAnimate() {
        return withDontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions dontTransform() {
        return withDontTransform();
    }

    @Override
    @NonNull
    public RequestOptions lock() {
        return withLock();
    }

    @Override
    @NonNull
    public RequestOptions autoClone() {
        return withAutoClone();
    }

    /**
     * The cast succeeds when super returns this object or a clone of it; any other returned class
     * would throw ClassCastException.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withUseAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    /**
     * GlideImageLoader sets ALL here for display, displayThumbnail and displayCircle, and NONE for
     * displayResized, through GlideRequest.diskCacheStrategy.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * displayResized's Priority.LOW arrives here through GlideRequest.priority.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withPriority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * GlideImageLoader passes banner_default, saishi_morentouxiang or the caller's errorResId
     * here, and the same ids to withError.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withPlaceholder(@DrawableRes int res) {
        return (GlideRequestOptions) super.placeholder(res);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withError(@DrawableRes int res) {
        return (GlideRequestOptions) super.error(res);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOverrideSize(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withSignature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    /**
     * Object.clone preserves the runtime class, so the result of super.clone is a
     * GlideRequestOptions and the cast holds.
     */
    @CheckResult
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Setting an option whose key equals an earlier one replaces its value; GlideImageLoader's
     * timeout arrives here through GlideRequest.option.
     */
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T t) {
        return (GlideRequestOptions) super.set(option, t);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDownsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCenterCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCenterInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withFitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCircleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOptionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * displayCircle's MultiTransformation of one CircleCrop arrives here through
     * GlideRequest.transform.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withTransform(@NonNull Transformation<Bitmap> fileBitmapTransformation) {
        return (GlideRequestOptions) super.transform(fileBitmapTransformation);
    }

    /**
     * GlideImageLoader.display arrives here through GlideRequest.dontTransform.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withDontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    /**
     * GlideRequest and GlideRequestManager call this on a new GlideRequestOptions to convert a
     * plain RequestOptions, e.g. one that only has a disk strategy becomes a typed copy with that
     * strategy.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withApply(@NonNull RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    public final GlideRequestOptions withLock() {
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    public final GlideRequestOptions withAutoClone() {
        return (GlideRequestOptions) super.autoClone();
    }
}
