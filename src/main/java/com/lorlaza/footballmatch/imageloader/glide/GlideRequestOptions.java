package com.lorlaza.footballmatch.imageloader.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.g;

/**
 * Typed subclass of g: each single-letter override forwards to a named with-method, which calls
 * the super version and casts back, so chained calls keep the GlideRequestOptions type.
 */
public final class GlideRequestOptions extends g implements Cloneable {

    @Override
    @CheckResult
    public g a() {
        return cloneOptions();
    }

    /**
     * A lone int argument to a(...) widens to this float overload, e.g. a(1) means a multiplier of
     * 1.0f; placeholder ids go through b(int).
     */
    @Override
    @CheckResult
    @NonNull
    public g a(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // @FloatRange is only a lint hint; nothing here rejects values outside 0 to 1.
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(int width, int height) {
        return withOverrideSize(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull Priority priority) {
        return withPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> g a(@NonNull com.bumptech.glide.load.e<T> option, @NonNull T t) {
        return withOption(option, t);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull i<Bitmap> fileBitmapTransformation) {
        return withTransform(fileBitmapTransformation);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull DownsampleStrategy downsampleStrategy) {
        return withDownsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull g options) {
        return withApply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(boolean useAnimationPool) {
        return withUseAnimationPool(useAnimationPool);
    }

    /**
     * b(int) sets the placeholder and c(int) the error image; swapping the letters swaps which
     * drawable shows.
     */
    @Override
    @CheckResult
    @NonNull
    public g b(@DrawableRes int res) {
        return withPlaceholder(res);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(@NonNull com.bumptech.glide.load.c key) {
        return withSignature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(@NonNull h strategy) {
        return withDiskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(@NonNull Class<?> resourceClass) {
        return withResourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(boolean onlyRetrieveFromCache) {
        return withOnlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public g c(@DrawableRes int res) {
        return withError(res);
    }

    /**
     * clone() returns cloneOptions() instead of Object.clone, so this body never throws the
     * declared CloneNotSupportedException.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public g d() {
        return withCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public g e() {
        return withCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public g f() {
        return withFitCenter();
    }

    /**
     * A method named g returning type g is legal Java, which keeps method and type names apart.
     */
    @Override
    @CheckResult
    @NonNull
    public g g() {
        return withCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public g h() {
        return withOptionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public g i() {
        return withDontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public g j() {
        return withDontTransform();
    }

    @Override
    @NonNull
    public g k() {
        return withLock();
    }

    @Override
    @NonNull
    public g l() {
        return withAutoClone();
    }

    /**
     * Each with-method must call super, not the unqualified override: the override calls back
     * here, so dropping super recurses until StackOverflowError.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The cast holds only while the superclass returns a GlideRequestOptions, such as this
        // object or a copy of it; otherwise ClassCastException.
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withUseAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.a(useAnimationPool);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDiskCacheStrategy(@NonNull h strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withPriority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withPlaceholder(@DrawableRes int res) {
        return (GlideRequestOptions) super.b(res);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withError(@DrawableRes int res) {
        return (GlideRequestOptions) super.c(res);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestOptions) super.b(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOverrideSize(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withSignature(@NonNull com.bumptech.glide.load.c signature) {
        return (GlideRequestOptions) super.b(signature);
    }

    @CheckResult
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.a();
    }

    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions withOption(@NonNull com.bumptech.glide.load.e<T> option, @NonNull T t) {
        return (GlideRequestOptions) super.a(option, t);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDownsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCenterCrop() {
        return (GlideRequestOptions) super.d();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCenterInside() {
        return (GlideRequestOptions) super.e();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withFitCenter() {
        return (GlideRequestOptions) super.f();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCircleCrop() {
        return (GlideRequestOptions) super.g();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOptionalCenterCrop() {
        return (GlideRequestOptions) super.h();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDontAnimate() {
        return (GlideRequestOptions) super.i();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withTransform(@NonNull i<Bitmap> fileBitmapTransformation) {
        return (GlideRequestOptions) super.a(fileBitmapTransformation);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDontTransform() {
        return (GlideRequestOptions) super.j();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withApply(@NonNull g options) {
        return (GlideRequestOptions) super.a(options);
    }

    @NonNull
    public final GlideRequestOptions withLock() {
        return (GlideRequestOptions) super.k();
    }

    @NonNull
    public final GlideRequestOptions withAutoClone() {
        return (GlideRequestOptions) super.l();
    }
}
