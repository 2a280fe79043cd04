package com.lorlaza.footballmatch.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.i;
import com.bumptech.glide.request.f;

import java.io.File;

/**
 * Request builder for this package; single-letter overrides forward to named methods. The option
 * setters below change this request in place and return this, so call cloneRequest() first when
 * one request must yield two variants.
 */
public class GlideRequest<TranscodeType> extends g<TranscodeType> implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public g a(float sizeMultiplier) {
        return thumbnail(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull i<?, ? super TranscodeType> transitionOptions) {
        return transitionOptions(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@Nullable f<TranscodeType> requestListener) {
        return addListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull com.bumptech.glide.request.g requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceIdOf(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@Nullable String url) {
        return loadString(url);
    }

    @Override
    @CheckResult
    public g b() {
        return cloneRequest();
    }

    /**
     * clone() returns cloneRequest() and never calls Object.clone.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneRequest();
    }

    /**
     * Any caller of d() gets a GlideRequest<File> from asFile.
     */
    @Override
    @CheckResult
    @NonNull
    protected g d() {
        return asFile();
    }

    /**
     * Package-private constructors: only code in this package, such as GlideRequestManager,
     * creates requests.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, g<?> other) {
        super(transcodeClass, other);
    }

    GlideRequest(
            Glide glide, h requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    protected GlideRequest<File> asFile() {
        // The File-typed copy starts from this request, and DOWNLOAD_ONLY_OPTIONS is applied after
        // it.
        return new GlideRequest<File>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.h diskCacheStrategy) {
        // If a() is already a GlideRequestOptions, the with-method applies directly; otherwise
        // this.b is first folded into a new GlideRequestOptions through withApply so the typed
        // with-method and its cast can be used. Every setter below follows this pattern.
        if (a() instanceof GlideRequestOptions) {
            // The with-method's result must be stored in this.b; calling it without assigning
            // would drop the change whenever it returns a copy.
            this.b = ((GlideRequestOptions) a()).withDiskCacheStrategy(diskCacheStrategy);
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withDiskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withPriority(priority);
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withPriority(priority);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withPlaceholder(placeholderId);
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withPlaceholder(placeholderId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int errorId) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withError(errorId);
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withError(errorId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (a() instanceof GlideRequestOptions) {
            this.b =
                    ((GlideRequestOptions) a()).withOnlyRetrieveFromCache(onlyRetrieveFromCache);
        } else {
            this.b =
                    (new GlideRequestOptions().withApply(this.b)).withOnlyRetrieveFromCache(onlyRetrieveFromCache);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withOverrideSize(width, height);
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withOverrideSize(width, height);
        }
        return this;
    }

    /**
     * value must match the option's T; GlideImageLoader passes 16 * 1000, boxed to Integer for its
     * e<Integer>.
     */
    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> option(@NonNull com.bumptech.glide.load.e<T> option, @NonNull T value) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withOption(option, value);
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withOption(option, value);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withCenterInside();
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withCenterInside();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withCircleCrop();
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withCircleCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withDontAnimate();
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withDontAnimate();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull com.bumptech.glide.load.i<Bitmap> transformation) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withTransform(transformation);
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withTransform(transformation);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).withDontTransform();
        } else {
            this.b = (new GlideRequestOptions().withApply(this.b)).withDontTransform();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyOptions(@NonNull com.bumptech.glide.request.g options) {
        // Unlike the setters above, this and the following methods return the superclass result
        // cast back, so whether it is this request or a new one is up to the superclass; always
        // use the returned value.
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transitionOptions(
            @NonNull i<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.a(transitionOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(@Nullable f<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.a(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadObject(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.a(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.a(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadString(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.a(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadResourceIdOf(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    /**
     * Use before branching one request into variants, since the setters mutate in place; the cast
     * throws unless the superclass copy is a GlideRequest.
     */
    @SuppressWarnings("CheckResult")
    @CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        return (GlideRequest<TranscodeType>) super.b();
    }
}
